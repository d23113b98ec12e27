package ixretro.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import app.database.SapiDatabaseHelper;
import app.ui.ActivityHost;

import com.sydevo.mobile.sisi.IxretroActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

import java.text.SimpleDateFormat;

/**
 * Modes 0 and 1 replace an identification on IxretroIdentifikasiEditActivity. Any other mode saves
 * a BCS score and an event on IxretroActivity. The second constructor always sets mode 2.
 */
public final class IxretroFormClickListener implements DialogInterface.OnClickListener {

    public final ActivityHost host;

    public final SimpleDateFormat dateFormat;

    public final SimpleDateFormat timeFormat;

    /** The new IDEvent; in mode 2 the form's date. */
    public final String idEvent;

    /** The tagged IDSapi; in mode 2 the form's time. */
    public final String earTag;

    /** TGL_LAYANAN; in mode 2 the officer, stored as Petugas. */
    public final String detail;

    public final int mode;

    /**
     * switchField should be 0 or 1 here, because every other mode casts host to IxretroActivity.
     */
    public IxretroFormClickListener(IxretroIdentifikasiEditActivity ixretroEditActivity, String idEvent, String earTag, String detail, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat, int switchField) {

        this.mode = switchField;
        this.host = ixretroEditActivity;
        this.idEvent = idEvent;
        this.earTag = earTag;
        this.detail = detail;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    public IxretroFormClickListener(IxretroActivity ixretroActivity, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat, String tanggal, String jam, String petugas) {
        this.mode = 2;
        this.host = ixretroActivity;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.idEvent = tanggal;
        this.earTag = jam;
        this.detail = petugas;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                // Replace the stored identification with the edited values
                IxretroIdentifikasiEditActivity ixretroEditActivity = (IxretroIdentifikasiEditActivity) host;
                // The loaded row (old owner, old ear tag) is deleted and the edited one is written.
                ixretroEditActivity.database.deleteIdentifikasi(ixretroEditActivity.registrationCode, ixretroEditActivity.savedEarTag);
                // Date and time come from the activity's calendar, in the formats passed to the
                // constructor.
                ixretroEditActivity.database.insertIdentifikasi(idEvent, ixretroEditActivity.idPemilik, ixretroEditActivity.namaPemilik, this.earTag, ixretroEditActivity.metode, ixretroEditActivity.statusRepro, ixretroEditActivity.tipe, ixretroEditActivity.laktasi, ixretroEditActivity.indukId, ixretroEditActivity.jantanId, ixretroEditActivity.tglLahir, detail, dateFormat.format(ixretroEditActivity.calendar.getTime()), timeFormat.format(ixretroEditActivity.calendar.getTime()), ixretroEditActivity.namaSingkat);
                dialogInterface.dismiss();
                ixretroEditActivity.onBackPressed();
                break;
            // Same steps as mode 0.
            case 1:
                IxretroIdentifikasiEditActivity ixretroEditActivity2 = (IxretroIdentifikasiEditActivity) host;
                ixretroEditActivity2.database.deleteIdentifikasi(ixretroEditActivity2.registrationCode, ixretroEditActivity2.savedEarTag);
                ixretroEditActivity2.database.insertIdentifikasi(idEvent, ixretroEditActivity2.idPemilik, ixretroEditActivity2.namaPemilik, this.earTag, ixretroEditActivity2.metode, ixretroEditActivity2.statusRepro, ixretroEditActivity2.tipe, ixretroEditActivity2.laktasi, ixretroEditActivity2.indukId, ixretroEditActivity2.jantanId, ixretroEditActivity2.tglLahir, detail, dateFormat.format(ixretroEditActivity2.calendar.getTime()), timeFormat.format(ixretroEditActivity2.calendar.getTime()), ixretroEditActivity2.namaSingkat);
                dialogInterface.dismiss();
                ixretroEditActivity2.onBackPressed();
                break;
            default:
                IxretroActivity ixretroActivity = (IxretroActivity) host;
                // The BCS row, the event and STATUS_PELAYANAN "1" are written in this order,
                // before the form is cleared.
                ixretroActivity.dbHelper.insertBcs(ixretroActivity.cowId, ixretroActivity.recordCode, ixretroActivity.bcsValue);
                // TANGGAL_PELAYANAN joins date and time with "-", so "A1" and "B2" give "A1-B2".
                ixretroActivity.dbHelper.insertEvent(ixretroActivity.cowId, dateFormat.format(ixretroActivity.calendar.getTime()), timeFormat.format(ixretroActivity.calendar.getTime()), this.idEvent + "-" + this.earTag, this.detail, ixretroActivity.officerNoteValue);
                ixretroActivity.dbHelper.getClass();
                SapiDatabaseHelper.updatePelayananSisiField(ixretroActivity.regComCode, "STATUS_PELAYANAN", "1");
                dialogInterface.dismiss();
                // Clear the form, then restart the activity
                ixretroActivity.cowIdView.setText("");
                ixretroActivity.birthDateView.setText("");
                ixretroActivity.sireIdView.setText("");
                Intent intent = ixretroActivity.getIntent();
                // intent is the same object that getIntent() returns, so the restarted activity no
                // longer carries SCAN_SAPI.
                ixretroActivity.getIntent().removeExtra("SCAN_SAPI");
                ixretroActivity.overridePendingTransition(0, 0);
                // With the zero transitions, the restart shows no animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ixretroActivity.finish();
                ixretroActivity.overridePendingTransition(0, 0);
                ixretroActivity.startActivity(intent);
                break;
        }
    }

}
