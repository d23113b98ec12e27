/*
 * Handles clicks on MainActivityAgt dialogs, with the behaviour set by the action code fixed at
 * construction. Action 0 opens a fixed store page, 1 logs out, 2 reconnects to the server and
 * dismisses the progress dialog, and any other code opens this app's own store listing. It writes
 * through the activity's public fields launchIntent, databaseHelper, prefs and drawerLayout and
 * through the helper's static database, so these must be set before a click arrives.
 */
package app.beranda;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.login.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivityAgt activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only action 2 leaves the switch without returning, so the code after the switch runs for
        // action 2 alone.
        switch (this.action) {
            default: {
                String packageName = this.activity.getPackageName();
                try {
                    // A market link needs a store app to handle it; when none exists, the catch
                    // falls back to the web listing for the same package.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return;
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            }
            case 0: {
                // The intent is kept on the activity rather than in a local variable, and NEW_TASK
                // starts the store in its own task.
                this.activity.launchIntent = new Intent("android.intent.action.VIEW");
                this.activity.launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.launchIntent.setData(Uri.parse("market://details?id=com.example.storeapp"));
                this.activity.startActivity(this.activity.launchIntent);
                return;
            }
            case 1: {
                Calendar calendar = Calendar.getInstance();
                // The timestamp is day-month-year followed by 24-hour time, in the default locale
                // and time zone.
                String lastLogin = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(calendar.getTime());
                String domainCode = MainActivityAgt.domainCode;
                this.activity.databaseHelper.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("VALUE", lastLogin);
                // Updates only an existing LAST_LOGIN row for this domain; if no row matches,
                // nothing is written and no row is added.
                SapiDatabaseHelper.database.update("sys_SETTING", contentValues, "KODE_DOMAIN = ? AND KEY = ?", new String[]{domainCode, "LAST_LOGIN"});
                SharedPreferences.Editor editor = this.activity.prefs.edit();
                editor.putBoolean("session_status", false);
                editor.putString("REG_COM", null);
                editor.putString("NAMA_SINGKAT", null);
                editor.putString("STATUS_USER", null);
                // commit writes synchronously, so the cleared session is already stored before
                // LoginActivity starts.
                editor.commit();
                Toast.makeText(this.activity.getApplicationContext(), "Sedang logout...", Toast.LENGTH_SHORT).show();
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                this.activity.drawerLayout.closeDrawers(false);
                // finish removes this activity, so pressing Back on the login screen does not
                // return here.
                this.activity.finish();
                return;
            }
            case 2: 
        }
        this.activity.connectToServer();
        MainActivityAgt.dismissProgressDialog(this.activity);
    }

    public DialogClickListener(MainActivityAgt activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
