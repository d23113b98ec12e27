package ixretro.listeners;

import android.content.DialogInterface;

import com.sydevo.mobile.sisi.IxretroActivity;

/**
 * Closes a dialog of IxretroActivity. Codes 2 to 8 answer "Data SAPI masih kosong" and untick the
 * section box that asked for it: IB, PKB, IXRETRO, hoof, consultation, birth, abortus.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final IxretroActivity activity;
    public final int code;

    public DialogDismissListener(IxretroActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (code) {
            case 2: activity.ibCheckBox.setChecked(false); break;
            case 3: activity.pkbCheckBox.setChecked(false); break;
            case 4: activity.ixretroCheckBox.setChecked(false); break;
            case 5: activity.hoofCheckBox.setChecked(false); break;
            case 6: activity.consultCheckBox.setChecked(false); break;
            case 7: activity.birthCheckBox.setChecked(false); break;
            case 8: activity.abortusCheckBox.setChecked(false); break;
        }
        dialog.dismiss();
    }
}
