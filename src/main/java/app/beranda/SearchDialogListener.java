/*
 * Runs one of two dialog button actions. One shows a prepared dialog and asks MainActivityPtg to
 * confirm synchronisation. The other looks up a typed cow id in the IxretroActivity database and
 * then either restarts that screen for the id or shows an already-recorded or not-found dialog.
 */
package app.beranda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.sisi.IxretroActivity;

import app.ui.ActivityHost;
import app.ui.AlertDialogBuilder;

/**
 * Click handler for two dialogs. Mode 0 expects data to be an AlertDialogBuilder and the host a
 * MainActivityPtg; any other mode expects an EditText and a IxretroActivity, and the wrong pair
 * fails the casts.
 */
public final class SearchDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final ActivityHost activity;
    public final Object data;

    public SearchDialogListener(ActivityHost activity, Object data, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {

            case 0:
                ((AlertDialogBuilder) data).create().showDialog();
                ((MainActivityPtg) activity).confirmSynchronization();
                break;

            default:
                // The typed text is upper-cased, and "-JBG" is appended unless it already appears
                // after the first character. For example, "12" becomes "12-JBG", "12-jbg" stays
                // "12-JBG", and "-JBG" alone, found at index 0, becomes "-JBG-JBG".
                String cow = ((EditText) data).getText().toString().toUpperCase();
                if (!(cow.indexOf("-JBG") > 0)) cow = cow + "-JBG";

                IxretroActivity ixretroActivity = (IxretroActivity) activity;
                Cursor cursor = ixretroActivity.dbHelper.querySapiBy("IDSapi", cow);
                cursor.moveToFirst();
                AlertDialog alertDialog;
                // Only the first matching row's IDSapi is used, and each cursor is closed on every
                // path before a dialog or restart.
                if (cursor.getCount() > 0) {
                    String idSapi = cursor.getString(cursor.getColumnIndex("IDSapi"));
                    cursor.close();
                    Cursor records = ixretroActivity.dbHelper.queryEventBy("IDSapi", idSapi);
                    boolean recorded = records.moveToFirst();
                    records.close();
                    // Reopen the screen for this cow when it has no record yet
                    if (!recorded) {
                        // The current intent is reused with the id and the activity's stored date
                        // and time added, so its other extras carry over. The zero transitions
                        // around finish and the no-animation flag suppress the swap animations.
                        Intent intent = ixretroActivity.getIntent();
                        intent.putExtra("SCAN_SAPI", idSapi.toUpperCase());
                        intent.putExtra("TANGGAL1", ixretroActivity.currentDate);
                        intent.putExtra("TANGGAL2", ixretroActivity.currentTime);
                        ixretroActivity.overridePendingTransition(0, 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        ixretroActivity.finish();
                        ixretroActivity.overridePendingTransition(0, 0);
                        ixretroActivity.startActivity(intent);
                        return;
                    }
                    // A cow with event records gets the already-recorded dialog, and an unknown id
                    // gets the not-found dialog. Each created dialog is stored on the activity
                    // before it is shown.
                    alertDialog = ixretroActivity.soldDialogBuilder.create();
                    ixretroActivity.alreadyRecordedDialog = alertDialog;
                } else {
                    cursor.close();
                    alertDialog = ixretroActivity.notFoundDialogBuilder.create();
                    ixretroActivity.notFoundDialog = alertDialog;
                }
                alertDialog.show();
                break;
        }
    }
}
