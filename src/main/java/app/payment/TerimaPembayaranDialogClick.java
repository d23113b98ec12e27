/*
 * Handles dialog button clicks for TerimaPembayaranActivity, using the type given at construction.
 * Type 0 only dismisses the dialog. Every other type first clears the regCom, nominal and
 * keterangan inputs and makes regComInput focusable again, then dismisses.
 */
package app.payment;

import android.content.DialogInterface;

import com.sydevo.mobile.strans.TerimaPembayaranActivity;

public final class TerimaPembayaranDialogClick implements DialogInterface.OnClickListener {

    public final int type;
    public final TerimaPembayaranActivity activity;

    public TerimaPembayaranDialogClick(TerimaPembayaranActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is unused; behaviour depends only on type.
        switch (type) {
            default:
                activity.regComInput.setText("");
                activity.nominalInput.setText("");
                activity.keteranganInput.setText("");
                activity.regComInput.setFocusable(true);
                dialog.dismiss();
                break;

            case 0:
                dialog.dismiss();
                break;
        }
    }
}
