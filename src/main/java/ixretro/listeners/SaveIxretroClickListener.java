/*
 * Saves an edited event for the cow on IxretroEditActivity when its dialog button is clicked. The
 * cursor is checked only for whether it has rows; if it does, the cow's existing event is deleted
 * first. Then one new event is inserted from the activity's calendar, tanggal, waktu and petugas.
 * Finally the service record regCom is marked STATUS_PELAYANAN 1 and the activity goes back.
 */
package ixretro.listeners;

import android.content.DialogInterface;
import android.database.Cursor;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.sisi.IxretroEditActivity;

import java.text.SimpleDateFormat;

public final class SaveIxretroClickListener implements DialogInterface.OnClickListener {
    public final IxretroEditActivity activity;
    public final Cursor cursor;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat timeFormat;
    public final String tanggal;
    public final String waktu;
    public final String petugas;

    public SaveIxretroClickListener(IxretroEditActivity ixretroEditActivity, net.sqlcipher.Cursor cursor, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat, String tanggal, String waktu, String petugas) {
        this.activity = ixretroEditActivity;
        this.cursor = cursor;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.tanggal = tanggal;
        this.waktu = waktu;
        this.petugas = petugas;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SapiDatabaseHelper sapiDatabaseHelper;
        String cowId;
        String tglKejadian;
        String jamKejadian;
        StringBuilder tanggalPelayanan = new StringBuilder();
        // getCount does not depend on the cursor position moveToFirst sets; only the row count
        // decides the branch.
        this.cursor.moveToFirst();
        if (this.cursor.getCount() > 0) {
            // An event already exists for this cow: remove it before inserting the new one
            this.activity.dbHelper.getClass();
            SapiDatabaseHelper.deleteEvent(this.activity.cowId);
            sapiDatabaseHelper = this.activity.dbHelper;
            cowId = this.activity.cowId;
            tglKejadian = this.dateFormat.format(this.activity.calendar.getTime());
            jamKejadian = this.timeFormat.format(this.activity.calendar.getTime());
            // TANGGAL_PELAYANAN is tanggal + "-" + waktu, so "A1" and "B2" give "A1-B2". Both
            // branches build it the same way.
            tanggalPelayanan.append(this.tanggal).append("-").append(this.waktu);
        } else {
            sapiDatabaseHelper = this.activity.dbHelper;
            cowId = this.activity.cowId;
            tglKejadian = this.dateFormat.format(this.activity.calendar.getTime());
            jamKejadian = this.timeFormat.format(this.activity.calendar.getTime());
            tanggalPelayanan.append(this.tanggal).append("-").append(this.waktu);
        }
        // getClass() on dbHelper throws NullPointerException when dbHelper is null, even though
        // insertEvent itself is static.
        sapiDatabaseHelper.getClass();
        SapiDatabaseHelper.insertEvent(cowId, tglKejadian, jamKejadian, tanggalPelayanan.toString(), this.petugas, this.activity.officerNote);
        this.activity.dbHelper.getClass();
        // STATUS_PELAYANAN is set to "1" for regCom whichever branch ran.
        SapiDatabaseHelper.updatePelayananSisiField(this.activity.regCom, "STATUS_PELAYANAN","1");
        this.activity.onBackPressed();
        dialogInterface.dismiss();
    }
}
