/*
 * Reacts to a button in a MainActivityPtg dialog, with the action picked by the mode given at
 * construction: start synchronisation, log out, register the device, just close the dialog, or
 * open the app's store page.
 */
package app.beranda;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.login.LoginActivity;

public final class MainDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final MainActivityPtg activity;

    public MainDialogListener(MainActivityPtg activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {

            case 0:
                activity.startSynchronization();
                dialog.dismiss();
                break;

            case 1:
                // Logging out clears the session flag and three user keys. commit writes them
                // synchronously, so they are stored before LoginActivity starts and this screen
                // finishes.
                SharedPreferences.Editor editor = activity.sharedPrefs.edit();
                editor.putBoolean("session_status", false);
                editor.putString("REG_COM", null);
                editor.putString("NAMA_SINGKAT", null);
                editor.putString("STATUS_USER", null);
                editor.commit();

                Toast.makeText(activity.getApplicationContext(), "Sedang logout...", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.drawerLayout.closeDrawers(false);
                activity.finish();
                break;

            case 2:
                // Registration starts and the progress dialog is dismissed; this dialog is not
                // dismissed explicitly here.
                activity.registerDevice();
                MainActivityPtg.dismissProgress(activity);
                break;

            case 3:
                dialog.dismiss();
                break;

            default:
                String packageName = activity.getPackageName();
                try {
                    // The market: scheme opens a store app. When no app handles it,
                    // ActivityNotFoundException falls back to the Google Play web page for the
                    // same package.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
        }
    }
}
