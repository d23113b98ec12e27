/*
 * Handles the JSON replies of three kinds of server request for MainActivityPtg, with the kind
 * chosen by the mode given at construction. Mode 0 counts announcements, requests device
 * registration and checks the app version using AgtResponseHandler.compareVersions. Mode 1
 * downloads company settings and periods into the local SQLCipher database and restarts the
 * screen. Any other mode hands the reply to a SyncTimer. Results go into activity fields and into
 * static fields of MainActivityPtg, including the database helper, and these outlive the instance
 * that mode 1 finishes. On error, mode 0 only logs, mode 1 offers a retry dialog and other modes
 * show a toast.
 */
package app.beranda;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sydevo.mobile.beranda.MainActivityPtg;

import app.database.SapiDatabaseHelper;
import app.ui.AlertDialogBuilder;

import java.util.Iterator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import dialogs.RetryClickListener;

import net.sqlcipher.database.SQLiteDatabase;

import icons.CountIcon;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PtgResponseHandler implements JSONObjectRequestListener {

    public final int mode;
    public final MainActivityPtg activity;

    public PtgResponseHandler(MainActivityPtg activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {

            case 0:
                try {
                    // success is stored first. A missing SETTING or VERSI then throws before the
                    // count is reset and ends in the catch, leaving the icon unchanged.
                    activity.successCode = response.getInt("success");
                    String setting = response.getString("SETTING");
                    String version = response.getString("VERSI");

                    // The count resets on every reply, but the icon only updates when success is
                    // 1; an array of two announcements shows 2.
                    MainActivityPtg.announcementCount = 0;
                    if (activity.successCode == 1) {

                        JSONArray jsonarray = response.getJSONArray("pengumuman");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            try {
                                MainActivityPtg.announcementCount = MainActivityPtg.announcementCount + 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.notifMenuItem.setIcon(CountIcon.createCountIcon(activity, MainActivityPtg.announcementCount));
                    }

                    // Registration is requested for a SETTING of "0" whatever success was, and
                    // before the version check. One reply can therefore lead to both registration
                    // and the update dialog.
                    if (setting.equals("0")) {
                        activity.registerDevice();
                    }

                    // Versions are compared part by part as numbers, so "1.3.016" and "1.10.0"
                    // count as newer. The progress dialog is dismissed before the update dialog
                    // appears.
                    if (AgtResponseHandler.compareVersions(version, "1.3.015") > 0) {
                        MainActivityPtg.dismissProgress(activity);
                        MainActivityPtg.showUpdateDialog(activity, version);
                    }
                } catch (Exception e) {
                    // A non-numeric version part thrown by compareVersions lands here after
                    // registerDevice may already have run; the progress dialog is left as it was.
                    e.printStackTrace();
                }
                break;

            case 1:
                try {

                    activity.successCode = response.getInt("success");

                    if (activity.successCode == 1) {
                        // Only the first setting_company object is used, and the progress message
                        // changes before any database work.
                        JSONObject jsonSettingResult = response.getJSONArray("setting_company").getJSONObject(0);
                        activity.progressDialog.setMessage("Proses of starting device settings...");
                        MainActivityPtg.idServer = activity.sharedPrefs.getString("ID_SERVER", null);

                        // When ID_SERVER is missing or empty, nothing is stored and the screen is
                        // not restarted; the progress dialog is still dismissed below.
                        if (MainActivityPtg.idServer != null && !MainActivityPtg.idServer.equals("")) {

                            // The SQLCipher native libraries must be loaded before the helper
                            // opens the database. The helper is kept in a static field of
                            // MainActivityPtg.
                            SQLiteDatabase.loadLibs(activity);
                            MainActivityPtg.databaseHelper = SapiDatabaseHelper.getInstance(activity, MainActivityPtg.idServer);
                            MainActivityPtg.kodeDomain = activity.sharedPrefs.getString("KODE_DOMAIN", null);

                            // Every branch below inserts each key of the setting object under
                            // kodeDomain, whether or not settings existed before and whatever the
                            // DELETE reports. A JSON error mid-loop keeps the rows already
                            // inserted.
                            if (SapiDatabaseHelper.countAndClose(MainActivityPtg.databaseHelper.querySettingByDomain(MainActivityPtg.kodeDomain)) > 0) {

                                if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_SETTING ", null)) > 0) {
                                    Iterator<?> keys = jsonSettingResult.keys();
                                    while (keys.hasNext()) {
                                        String keyName = (String) keys.next();
                                        String valueName = jsonSettingResult.getString(keyName);
                                        MainActivityPtg.databaseHelper.insertSetting(MainActivityPtg.kodeDomain, keyName, valueName);
                                    }
                                } else {
                                    Iterator<?> keys = jsonSettingResult.keys();
                                    while (keys.hasNext()) {
                                        String keyName = (String) keys.next();
                                        String valueName = jsonSettingResult.getString(keyName);
                                        MainActivityPtg.databaseHelper.insertSetting(MainActivityPtg.kodeDomain, keyName, valueName);
                                    }
                                }

                            } else {
                                Iterator<?> keys = jsonSettingResult.keys();
                                while (keys.hasNext()) {
                                    String keyName = (String) keys.next();
                                    String valueName = jsonSettingResult.getString(keyName);
                                    MainActivityPtg.databaseHelper.insertSetting(MainActivityPtg.kodeDomain, keyName, valueName);
                                }
                            }


                            // Every period entry needs BULAN and PERIODE1 to PERIODE4, and the
                            // three branches insert the same rows. A missing key stops the loop,
                            // and earlier entries stay stored.
                            JSONArray jsonarray = response.getJSONArray("setting_periode");
                            if (SapiDatabaseHelper.countAndClose(MainActivityPtg.databaseHelper.queryAllPeriode()) > 0) {

                                if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_PERIODE ", null)) > 0) {
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject obj = jsonarray.getJSONObject(i);
                                        String bulan = obj.getString("BULAN");
                                        String periode1 = obj.getString("PERIODE1");
                                        String periode2 = obj.getString("PERIODE2");
                                        String periode3 = obj.getString("PERIODE3");
                                        String periode4 = obj.getString("PERIODE4");
                                        MainActivityPtg.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                    }
                                } else {
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject obj = jsonarray.getJSONObject(i);
                                        String bulan = obj.getString("BULAN");
                                        String periode1 = obj.getString("PERIODE1");
                                        String periode2 = obj.getString("PERIODE2");
                                        String periode3 = obj.getString("PERIODE3");
                                        String periode4 = obj.getString("PERIODE4");
                                        MainActivityPtg.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                    }
                                }

                            } else {
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject obj = jsonarray.getJSONObject(i);
                                    String bulan = obj.getString("BULAN");
                                    String periode1 = obj.getString("PERIODE1");
                                    String periode2 = obj.getString("PERIODE2");
                                    String periode3 = obj.getString("PERIODE3");
                                    String periode4 = obj.getString("PERIODE4");
                                    MainActivityPtg.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            }


                            // A new MainActivityPtg is started while this one finishes. homeShown
                            // is static, so the new instance shares the value set here.
                            Intent intent = new Intent(activity, MainActivityPtg.class);
                            activity.finish();
                            activity.startActivity(intent);
                            activity.replaceFragment(new BerandaFragmentPtg());
                            MainActivityPtg.homeShown = true;
                        }
                    }
                    // Runs whether or not anything was stored, and the catch dismisses the dialog
                    // on failures too.
                    MainActivityPtg.dismissProgress(activity);
                } catch (Exception e) {
                    MainActivityPtg.dismissProgress(activity);
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    // The whole reply goes to a SyncTimer along with 3000L and 9. The timer is
                    // started before BCS is read, so a reply without BCS still starts it and then
                    // hides the progress dialog in the catch.
                    new SyncTimer(activity, 3000L, response, 9).start();

                    Log.d("MainActivityPtg", "onError errorCode : " + response.getString("BCS"));
                } catch (Exception e) {
                    e.printStackTrace();
                    // hide keeps the dialog object for later show calls instead of dismissing it.
                    activity.progressDialog.hide();
                }
                break;
        }
    }

    @Override
    public void onError(ANError errorResponse) {

        // errorCode and errorBody are logged only for a non-zero errorCode, while errorDetail is
        // always logged.
        switch (mode) {

            case 0:
                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityPtg", "onError errorDetail : " + errorResponse.errorDetail);
                break;

            case 1:

                // The settings download closes the progress dialog before showing the retry
                // dialog. ULANG gets a RetryClickListener built with this handler, and BACK has no
                // listener.
                MainActivityPtg.dismissProgress(activity);

                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityPtg", "onError errorDetail : " + errorResponse.errorDetail);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle("Pemberitahuan");
                builder.setMessage(errorResponse.errorDetail);
                builder.setNegativeButton("BACK", null);
                builder.setPositiveButton("ULANG", new RetryClickListener(2, this));
                builder.create().show();
                break;

            default:
                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityPtg", "onError errorDetail : " + errorResponse.errorDetail);
                // Other requests show the error detail as a long toast and hide the progress
                // dialog rather than dismiss it, as the catch of the default response branch also
                // does.
                Toast.makeText(activity, errorResponse.errorDetail, Toast.LENGTH_LONG).show();
                activity.progressDialog.hide();
                break;
        }
    }
}
