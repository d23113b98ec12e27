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

    public final String idSapi;

    public final String earTag;

    public final String detail;

    public final int mode;

    /**
     * switchField should be 0 or 1 here, because every other mode casts host to IxretroActivity.
     */
    public IxretroFormClickListener(IxretroIdentifikasiEditActivity ixretroEditActivity, String str, String str2, String str3, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, int switchField) {

        this.mode = switchField;
        this.host = ixretroEditActivity;
        this.idSapi = str;
        this.earTag = str2;
        this.detail = str3;
        this.dateFormat = simpleDateFormat;
        this.timeFormat = simpleDateFormat2;
    }

    public IxretroFormClickListener(IxretroActivity ixretroActivity, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, String str, String str2, String str3) {
        this.mode = 2;
        this.host = ixretroActivity;
        this.dateFormat = simpleDateFormat;
        this.timeFormat = simpleDateFormat2;
        this.idSapi = str;
        this.earTag = str2;
        this.detail = str3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityHost activityHost = this.host;
        SimpleDateFormat dateTime = this.timeFormat;
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        switch (mode) {
            case 0:
                // Replace the stored identification with the edited values
                IxretroIdentifikasiEditActivity ixretroEditActivity = (IxretroIdentifikasiEditActivity) activityHost;
                // The loaded row (old owner, old ear tag) is deleted and the edited one is written.
                ixretroEditActivity.database.deleteIdentifikasi(ixretroEditActivity.registrationCode, ixretroEditActivity.savedEarTag);
                // Date and time come from the activity's calendar, in the formats passed to the
                // constructor.
                ixretroEditActivity.database.insertIdentifikasi(idSapi, ixretroEditActivity.idPemilik, ixretroEditActivity.namaPemilik, this.earTag, ixretroEditActivity.metode, ixretroEditActivity.statusRepro, ixretroEditActivity.tipe, ixretroEditActivity.laktasi, ixretroEditActivity.indukId, ixretroEditActivity.jantanId, ixretroEditActivity.tglLahir, detail, simpleDateFormat.format(ixretroEditActivity.calendar.getTime()), dateTime.format(ixretroEditActivity.calendar.getTime()), ixretroEditActivity.namaSingkat);
                dialogInterface.dismiss();
                ixretroEditActivity.onBackPressed();
                break;
            // Same steps as mode 0.
            case 1:
                IxretroIdentifikasiEditActivity ixretroEditActivity2 = (IxretroIdentifikasiEditActivity) activityHost;
                ixretroEditActivity2.database.deleteIdentifikasi(ixretroEditActivity2.registrationCode, ixretroEditActivity2.savedEarTag);
                ixretroEditActivity2.database.insertIdentifikasi(idSapi, ixretroEditActivity2.idPemilik, ixretroEditActivity2.namaPemilik, this.earTag, ixretroEditActivity2.metode, ixretroEditActivity2.statusRepro, ixretroEditActivity2.tipe, ixretroEditActivity2.laktasi, ixretroEditActivity2.indukId, ixretroEditActivity2.jantanId, ixretroEditActivity2.tglLahir, detail, simpleDateFormat.format(ixretroEditActivity2.calendar.getTime()), dateTime.format(ixretroEditActivity2.calendar.getTime()), ixretroEditActivity2.namaSingkat);
                dialogInterface.dismiss();
                ixretroEditActivity2.onBackPressed();
                break;
            default:
                IxretroActivity ixretroActivity = (IxretroActivity) activityHost;
                // The BCS row, the event and STATUS_PELAYANAN "1" are written in this order,
                // before the form is cleared.
                ixretroActivity.dbHelper.insertBcs(ixretroActivity.cowId, ixretroActivity.recordCode, ixretroActivity.bcsValue);
                // The event id joins idSapi and earTag with "-", so "A1" and "B2" give "A1-B2".
                ixretroActivity.dbHelper.insertEvent(ixretroActivity.cowId, simpleDateFormat.format(ixretroActivity.calendar.getTime()), dateTime.format(ixretroActivity.calendar.getTime()), this.idSapi + "-" + this.earTag, this.detail, ixretroActivity.officerNoteValue);
                SapiDatabaseHelper sapiDatabaseHelper = ixretroActivity.dbHelper;
                String s_RegCom = ixretroActivity.regComCode;
                sapiDatabaseHelper.getClass();
                SapiDatabaseHelper.updatePelayananSisiField(s_RegCom, "STATUS_PELAYANAN", "1");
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
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION. With the zero transitions, the
                // restart shows no animation.
                intent.addFlags(65536);
                ixretroActivity.finish();
                ixretroActivity.overridePendingTransition(0, 0);
                ixretroActivity.startActivity(intent);
                break;
        }
    }

}
