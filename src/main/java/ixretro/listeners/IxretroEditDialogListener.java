/*
 * Dialog buttons of the edit screen arrive here with a fixed action number. Actions 0 to 5 and any
 * unlisted value untick a checkbox on the activity. Actions 6 and 22 reload the drug list, and 8
 * deletes every stored record for the current cowId. The remaining actions only close the dialog.
 * Every effect reads the activity's cowId and dbHelper at click time, not at construction.
 */
package ixretro.listeners;

import android.content.DialogInterface;

import com.sydevo.mobile.sisi.IxretroEditActivity;

/**
 * One click handler serves many dialogs of IxretroEditActivity, and action picks the effect. Every
 * branch ends by dismissing the dialog.
 */
public final class IxretroEditDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the caller; IxretroDialogClickListener uses 15, 22 and 23.
     */
    public final int action;
    public final IxretroEditActivity activity;

    public IxretroEditDialogListener(IxretroEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cases 0 to 5 each untick one checkbox, in this order: pkb, ixretro, hoof trim,
        // consultation, birth info, abortion.
        switch (action) {
            case 0:
                activity.pkbCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 1:
                activity.ixretroCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 2:
                activity.hoofTrimCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 3:
                activity.consultationCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 4:
                activity.birthInfoCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 5:
                activity.abortionCheck.setChecked(false);
                dialog.dismiss();
                break;
            case 6:
                // Drug records are keyed by the event id "KES-" plus cowId, e.g. cowId 17 gives
                // "KES-17".
                activity.loadDrugRecords("KES-" + activity.cowId);
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                // Remove every record belonging to this event
                activity.dbHelper.deleteInseminasi(activity.cowId);
                activity.dbHelper.deletePkb(activity.cowId);
                activity.dbHelper.deletePengobatan(activity.cowId);
                // Treatment details are matched on their SubIDEvent column against "KES-" + cowId,
                // not against the raw cowId used by the other deletes.
                activity.dbHelper.deleteDetailPengobatanBy("SubIDEvent", "KES-" + activity.cowId);
                activity.dbHelper.deleteBcs(activity.cowId);
                activity.dbHelper.deletePotongKuku(activity.cowId);
                activity.dbHelper.deleteKonsultasi(activity.cowId);
                activity.dbHelper.deleteKelahiran(activity.cowId);
                activity.dbHelper.deleteAbortus(activity.cowId);
                // The event row itself is deleted last, after the records tied to the same cowId.
                activity.dbHelper.deleteEvent(activity.cowId);

                dialog.dismiss();
                break;
            // Cases 7, 9 to 21 and 23 do nothing beyond closing the dialog.
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                dialog.dismiss();
                break;
            case 22:
                activity.loadDrugRecords("KES-" + activity.cowId);
                dialog.dismiss();
                break;
            case 23:
                dialog.dismiss();
                break;
            // Any action not listed, e.g. 24 or -1, unticks ibCheck.
            default:
                activity.ibCheck.setChecked(false);
                dialog.dismiss();
                break;
        }
    }
}
