package ixretro.listeners;

import android.content.DialogInterface;
import android.database.Cursor;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.sisi.IxretroEditActivity;

import java.text.SimpleDateFormat;

/**
 * Confirm handler that saves a health event for activity.cowId. The cursor decides whether an
 * older event is deleted first.
 */
public final class SaveIxretroClickListener implements DialogInterface.OnClickListener {
    public final IxretroEditActivity activity;
    public final Cursor cursor;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat timeFormat;
    public final String idPrefix;
    public final String idSuffix;
    public final String extra;

    public SaveIxretroClickListener(IxretroEditActivity ixretroEditActivity, net.sqlcipher.Cursor cursor, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, String str, String str2, String str3) {
        this.activity = ixretroEditActivity;
        this.cursor = cursor;
        this.dateFormat = simpleDateFormat;
        this.timeFormat = simpleDateFormat2;
        this.idPrefix = str;
        this.idSuffix = str2;
        this.extra = str3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        SapiDatabaseHelper sapiDatabaseHelper;
        String str;
        String format;
        String format2;
        StringBuilder sb = new StringBuilder();
        // On an empty cursor moveToFirst only returns false, and getCount then picks the branch.
        this.cursor.moveToFirst();
        if (this.cursor.getCount() > 0) {
            // An event already exists for this cow: remove it before inserting the new one
            SapiDatabaseHelper sapiDatabaseHelper2 = this.activity.dbHelper;
            String str2 = this.activity.cowId;
            sapiDatabaseHelper2.getClass();
            SapiDatabaseHelper.deleteEvent(str2);
            sapiDatabaseHelper = this.activity.dbHelper;
            str = this.activity.cowId;
            format = this.dateFormat.format(this.activity.calendar.getTime());
            format2 = this.timeFormat.format(this.activity.calendar.getTime());
            // The event id is idPrefix + "-" + idSuffix, so "A1" and "B2" give "A1-B2". Both
            // branches build it the same way.
            sb.append(this.idPrefix).append("-").append(this.idSuffix);
        } else {
            sapiDatabaseHelper = this.activity.dbHelper;
            str = this.activity.cowId;
            format = this.dateFormat.format(this.activity.calendar.getTime());
            format2 = this.timeFormat.format(this.activity.calendar.getTime());
            sb.append(this.idPrefix).append("-").append(this.idSuffix);
        }
        String sb2 = sb.toString();
        String extra = this.extra;
        sapiDatabaseHelper.getClass();
        // Runs in both cases, after the delete when one was needed.
        SapiDatabaseHelper.insertEvent(str, format, format2, sb2, extra, this.activity.officerNote);
        SapiDatabaseHelper sapiDatabaseHelper3 = this.activity.dbHelper;
        String s_RegCom = this.activity.regCom;
        sapiDatabaseHelper3.getClass();
        // Marks the service record of activity.regCom with STATUS_PELAYANAN "1" once the event is
        // stored.
        SapiDatabaseHelper.updatePelayananSisiField(s_RegCom, "STATUS_PELAYANAN","1");
        // Leaves the screen before the dialog is dismissed.
        this.activity.onBackPressed();
        dialogInterface.dismiss();
    }
}
