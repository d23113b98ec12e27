package ixretro.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import app.ui.SettingFragment;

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

    public IdentifikasiClickListener(IxretroIdentifikasiActivity ixretroIdentifikasiActivity, String str, String str2) {
        this.mode = 0;
        this.target = ixretroIdentifikasiActivity;
        this.recordId = str;
        this.input = str2;
    }

    public IdentifikasiClickListener(IxretroFragment ixretroFragment, EditText editText, String str) {
        this.mode = 1;
        this.target = ixretroFragment;
        this.input = editText;
        this.recordId = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        int i2 = this.mode;
        Object obj2 = this.input;
        switch (i2) {
            // Requires target to be a IxretroIdentifikasiActivity and input to be a String.
            case 0:
                IxretroIdentifikasiActivity ixretroIdentifikasiActivity = (IxretroIdentifikasiActivity) obj;
                String recordId = this.recordId;
                String str = (String) obj2;
                final DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                final DateFormat dateFormat2 = new SimpleDateFormat("yyyy.MM.dd");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmmss");
                final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd");
                StringBuilder sb = new StringBuilder();
                // Keeps only the digits of namaSingkat, so "AB12C3" gives "123". With no digits,
                // the id starts with "-".
                String recordCode_id = MainActivityPtg.namaSingkat.replaceAll("\\D+", "");
                // The id has the shape "<digits>-yyyyMMdd-HHmmss-27", taken from the activity's
                // calendar. Two saves in the same second with the same namaSingkat give the same
                // id.
                sb.append(recordCode_id).append("-").append(simpleDateFormat2.format(ixretroIdentifikasiActivity.calendar.getTime())).append("-").append(simpleDateFormat.format(ixretroIdentifikasiActivity.calendar.getTime())).append("-27");
                String firstId = sb.toString();
                // The stored date uses "yyyy.MM.dd" and the time "HH:mm:ss", unlike the compact
                // forms in the id.
                ixretroIdentifikasiActivity.dbHelper.insertIdentifikasi(

                        firstId,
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
                        str,
                        dateFormat2.format(ixretroIdentifikasiActivity.calendar.getTime()),
                        dateFormat.format(ixretroIdentifikasiActivity.calendar.getTime()),
                        MainActivityPtg.namaSingkat
                );

                // Restarts the activity on its own intent. 65536 is
                // Intent.FLAG_ACTIVITY_NO_ANIMATION, and the zero transitions around finish() also
                // suppress animation.
                final Intent intent = ixretroIdentifikasiActivity.getIntent();
                ixretroIdentifikasiActivity.overridePendingTransition(0, 0);
                intent.addFlags(65536);
                ixretroIdentifikasiActivity.finish();
                ixretroIdentifikasiActivity.overridePendingTransition(0, 0);
                ixretroIdentifikasiActivity.startActivity(intent);
                dialogInterface.dismiss();
                break;

            // Reached only in mode 1, where target must be a IxretroFragment and input an EditText.
            default:
                EditText editText = (EditText) obj2;
                // The typed text is upper-cased before comparing, so its letter case does not
                // matter.
                if (editText.getText().toString().toUpperCase().equals("DSOKANSISI")) {
                    // Cancel the pending SYN_DATA requests, then force-cancel them
                    final ANRequestQueue syncManager = ANRequestQueue.getInstance();
                    syncManager.getClass();
                    // A failure in either cancel is only printed, so the local delete and the
                    // download still run.
                    try {
                        syncManager.cancel(new SettingFragment(syncManager,"SYN_DATA",7), false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final ANRequestQueue syncManager2 = ANRequestQueue.getInstance();
                    syncManager2.getClass();
                    try {
                        syncManager2.cancel(new SettingFragment(syncManager2,"SYN_DATA",7), true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    final IxretroFragment ixretroFragment = (IxretroFragment) obj;
                    // Delete, list refresh and download run in this order, so the refreshed list
                    // no longer holds recordId when the download starts.
                    ixretroFragment.database.deletePelayananSisi(this.recordId);
                    dialogInterface.dismiss();
                    ixretroFragment.refreshList();
                    ixretroFragment.startDownload();
                } else {
                    // Wrong text only sets an error on the field, and nothing is deleted.
                    editText.setError("Password Salah");
                }
                break;
        }
    }
}
