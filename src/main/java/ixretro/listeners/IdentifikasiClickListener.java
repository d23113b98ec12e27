/*
 * Handles a dialog click whose action is fixed by the constructor that was called. Mode 0 builds
 * an event id from the officer's digits and the activity's calendar, stores the identification
 * through the activity's dbHelper, and then restarts that activity. Mode 1 checks the text typed
 * into an EditText. On a match it cancels queued SYN_DATA network requests, deletes the service
 * record keyed by recordId, and refreshes and re-downloads the fragment's list. On a mismatch it
 * marks the field with an error.
 */
package ixretro.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.ui.ActionBarDelegate;

import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import com.androidnetworking.internal.ANRequestQueue;

/**
 * One listener serves two dialogs. Mode 0 saves an identification from IxretroIdentifikasiActivity.
 * Mode 1 deletes a service record from IxretroFragment after a text check. The constructor used
 * fixes the mode and the types held in target and input.
 */
public final class IdentifikasiClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final String recordId;
    public final Object input;

    /**
     * Mode 0: recordId holds the ear tag, and input holds the time string stored with the record.
     */
    public IdentifikasiClickListener(IxretroIdentifikasiActivity ixretroIdentifikasiActivity, String earTag, String waktu) {
        this.mode = 0;
        this.target = ixretroIdentifikasiActivity;
        this.recordId = earTag;
        this.input = waktu;
    }

    /**
     * Mode 1: recordId holds the registration code used for the delete.
     */
    public IdentifikasiClickListener(IxretroFragment ixretroFragment, EditText passwordInput, String regCom) {
        this.mode = 1;
        this.target = ixretroFragment;
        this.input = passwordInput;
        this.recordId = regCom;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            // Requires target to be a IxretroIdentifikasiActivity and input to be a String.
            case 0:
                IxretroIdentifikasiActivity ixretroIdentifikasiActivity = (IxretroIdentifikasiActivity) target;
                String waktu = (String) input;
                // New format objects are built on each click, in the default locale and time zone;
                // none are shared between calls.
                final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                SimpleDateFormat idTimeFormat = new SimpleDateFormat("HHmmss");
                final SimpleDateFormat idDateFormat = new SimpleDateFormat("yyyyMMdd");
                StringBuilder idBuilder = new StringBuilder();
                // Every run of non-digits is removed, so "P07x" gives "07". A name with no digits
                // leaves the id starting with "-".
                String officerDigits = MainActivityPtg.namaSingkat.replaceAll("\\D+", "");
                // The id has the form digits-yyyyMMdd-HHmmss-27, with both the date and time parts
                // taken from the same calendar instant.
                idBuilder.append(officerDigits).append("-").append(idDateFormat.format(ixretroIdentifikasiActivity.calendar.getTime())).append("-").append(idTimeFormat.format(ixretroIdentifikasiActivity.calendar.getTime())).append("-27");
                String idEvent = idBuilder.toString();
                ixretroIdentifikasiActivity.dbHelper.insertIdentifikasi(

                        idEvent,
                        ixretroIdentifikasiActivity.idPemilik,
                        ixretroIdentifikasiActivity.namaPemilik,
                        recordId,
                        ixretroIdentifikasiActivity.metode,
                        ixretroIdentifikasiActivity.statusRepro,
                        ixretroIdentifikasiActivity.tipe,
                        ixretroIdentifikasiActivity.laktasi,
                        ixretroIdentifikasiActivity.indukId,
                        ixretroIdentifikasiActivity.jantanId,
                        ixretroIdentifikasiActivity.tglLahir,
                        waktu,
                        dateFormat.format(ixretroIdentifikasiActivity.calendar.getTime()),
                        timeFormat.format(ixretroIdentifikasiActivity.calendar.getTime()),
                        MainActivityPtg.namaSingkat
                );

                // Restarts the activity on its own intent without animation; the zero transitions
                // around finish() also suppress it.
                final Intent intent = ixretroIdentifikasiActivity.getIntent();
                ixretroIdentifikasiActivity.overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ixretroIdentifikasiActivity.finish();
                ixretroIdentifikasiActivity.overridePendingTransition(0, 0);
                ixretroIdentifikasiActivity.startActivity(intent);
                dialogInterface.dismiss();
                break;

            // Reached only in mode 1, where target must be a IxretroFragment and input an EditText.
            default:
                EditText passwordInput = (EditText) input;
                // Upper-casing the input makes the match case-insensitive against the fixed
                // upper-case text.
                if (passwordInput.getText().toString().toUpperCase().equals("DSOKANSISI")) {
                    // Cancel the pending SYN_DATA requests, then force-cancel them
                    final ANRequestQueue syncManager = ANRequestQueue.getInstance();
                    // getClass() throws NullPointerException if getInstance() returned null,
                    // outside the try, before cancel is reached.
                    syncManager.getClass();
                    try {
                        // A failing cancel is only printed, so the second cancel, the delete and
                        // the refresh below still run.
                        syncManager.cancel(new ActionBarDelegate(syncManager,"SYN_DATA",7), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final ANRequestQueue syncManager2 = ANRequestQueue.getInstance();
                    syncManager2.getClass();
                    try {
                        syncManager2.cancel(new ActionBarDelegate(syncManager2,"SYN_DATA",7), true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    final IxretroFragment ixretroFragment = (IxretroFragment) target;
                    // The row for recordId is deleted before refreshList, so the refreshed list no
                    // longer shows it; startDownload runs last.
                    ixretroFragment.database.deletePelayananSisi(this.recordId);
                    dialogInterface.dismiss();
                    ixretroFragment.refreshList();
                    ixretroFragment.startDownload();
                } else {
                    // On a mismatch only the error is set: this listener changes no data and does
                    // not dismiss the dialog.
                    passwordInput.setError("Password Salah");
                }
                break;
        }
    }
}
