package obat;

import android.content.DialogInterface;

/**
 * Dialog button listener; role 4 is the CANCEL of the identification form's member search, which
 * closes the dialog.
 */
public final class ObatItemListener implements DialogInterface.OnClickListener {
    public final int role;
    public final Object target;

    public ObatItemListener(int role, Object target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
