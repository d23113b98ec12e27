/*
 * Handles button clicks for dialogs shown by PembayaranActivity, choosing the behaviour from the
 * type fixed at construction. Type 0 only dismisses the dialog. Any other type also clears the
 * regCom, nominal and keterangan fields and makes regComInput focusable again before dismissing.
 */
package app.payment;

import android.content.DialogInterface;

import com.sydevo.mobile.strans.PembayaranActivity;

public final class PembayaranDialogClick implements DialogInterface.OnClickListener {

    public final int type;
    public final PembayaranActivity activity;

    public PembayaranDialogClick(PembayaranActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored; only type picks the branch.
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
