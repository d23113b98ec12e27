/*
 * Acts on a button of a dialog shown by IxretroIdentifikasiEditActivity, choosing its action by
 * the mode fixed at construction. Mode 1 deletes the identification loaded in the activity and
 * leaves the screen; every other mode only closes the dialog.
 */
package ixretro.listeners;

import android.content.DialogInterface;

import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

public final class IxretroIdentifikasiEditClickListener  implements DialogInterface.OnClickListener {

    public final IxretroIdentifikasiEditActivity activity;

    public IxretroIdentifikasiEditClickListener(IxretroIdentifikasiEditActivity ixretroIdentifikasiEditActivity, int switchField) {

        this.mode = switchField;
        this.activity = ixretroIdentifikasiEditActivity;
    }
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes 0, 2 and 3 and any unlisted value all do the same thing; only case 1 touches the
        // database.
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 1:
                // Deletes the row keyed by the loaded owner and savedEarTag, then leaves the screen
                // before dismissing.
                this.activity.database.deleteIdentifikasi(this.activity.registrationCode, this.activity.savedEarTag);
                this.activity.onBackPressed();
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
