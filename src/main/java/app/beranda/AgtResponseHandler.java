/*
 * Handles the JSON replies of three kinds of server request for the MainActivityAgt screen, with
 * the kind chosen by the mode given at construction. Mode 0 downloads company settings and periods
 * into the local SQLCipher database and restarts the screen. Mode 1 counts announcements and
 * checks the app version. Any other mode shows a MAXDEBET figure or a server message. Each reply
 * writes into fields of the activity and into static fields of MainActivityAgt, and those static
 * fields outlive the instance that mode 0 finishes. Errors are logged in every mode, and mode 0
 * also offers a retry dialog.
 */
package app.beranda;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sydevo.mobile.beranda.MainActivityAgt;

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

public final class AgtResponseHandler implements JSONObjectRequestListener {

    /**
     * Selects the branch of onResponse and onError; 0 and 1 have their own branches, and every
     * other value shares the default one.
     */
    public final int mode;
    /**
     * Activity whose fields, progress dialog and menu icon the branches update directly.
     */
    public final MainActivityAgt activity;

    public AgtResponseHandler(MainActivityAgt activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (mode) {

            case 0:
                try {
                    // successCode is kept on the activity, so it holds the value from the last
                    // reply handled. A missing success key throws into the catch, which only
                    // dismisses the progress dialog.
                    activity.successCode = response.getInt("success");

                    if (activity.successCode == 1) {
                        // Only the first object of setting_company is used; each of its keys
                        // becomes one setting row below.
                        JSONObject jsonSettingResult = response.getJSONArray("setting_company").getJSONObject(0);
                        activity.progressDialog.setMessage("Proses of starting device settings...");

                        MainActivityAgt.serverId = activity.prefs.getString("ID_SERVER", null);

                        // With no stored ID_SERVER, or an empty one, nothing is written and the
                        // screen is not restarted; the progress dialog is still dismissed further
                        // down.
                        if (MainActivityAgt.serverId != null && !MainActivityAgt.serverId.equals("")) {

                            // The SQLCipher native libraries must be loaded before the helper
                            // opens the database.
                            SQLiteDatabase.loadLibs(activity);
                            // The helper is stored on the activity and used by every insert that
                            // follows; domainCode, read next, is the domain each setting row is
                            // written under.
                            activity.databaseHelper = SapiDatabaseHelper.getInstance(activity, MainActivityAgt.serverId);
                            MainActivityAgt.domainCode = activity.prefs.getString("KODE_DOMAIN", null);

                            // The three branches below insert the same rows: every key of the
                            // setting object is written whether or not settings already existed
                            // and whatever the DELETE query reports. A JSON error part-way through
                            // leaves the rows inserted before it in place.
                            if (SapiDatabaseHelper.countAndClose(activity.databaseHelper.querySettingByDomain(MainActivityAgt.domainCode)) > 0) {

                                if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_SETTING ", null)) > 0) {
                                    Iterator<?> keys = jsonSettingResult.keys();
                                    while (keys.hasNext()) {
                                        String keyName = (String) keys.next();
                                        String valueName = jsonSettingResult.getString(keyName);
                                        activity.databaseHelper.insertSetting(MainActivityAgt.domainCode, keyName, valueName);
                                    }
                                } else {
                                    Iterator<?> keys = jsonSettingResult.keys();
                                    while (keys.hasNext()) {
                                        String keyName = (String) keys.next();
                                        String valueName = jsonSettingResult.getString(keyName);
                                        activity.databaseHelper.insertSetting(MainActivityAgt.domainCode, keyName, valueName);
                                    }
                                }

                            } else {
                                Iterator<?> keys = jsonSettingResult.keys();
                                while (keys.hasNext()) {
                                    String keyName = (String) keys.next();
                                    String valueName = jsonSettingResult.getString(keyName);
                                    activity.databaseHelper.insertSetting(MainActivityAgt.domainCode, keyName, valueName);
                                }
                            }


                            // Each period entry must carry BULAN and PERIODE1 to PERIODE4; a
                            // missing key throws and stops the loop, and earlier entries stay
                            // inserted. As with settings, all three branches insert the same rows.
                            JSONArray jsonarray = response.getJSONArray("setting_periode");
                            if (SapiDatabaseHelper.countAndClose(activity.databaseHelper.queryAllPeriode()) > 0) {

                                if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_PERIODE ", null)) > 0) {
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject obj = jsonarray.getJSONObject(i);
                                        String bulan = obj.getString("BULAN");
                                        String periode1 = obj.getString("PERIODE1");
                                        String periode2 = obj.getString("PERIODE2");
                                        String periode3 = obj.getString("PERIODE3");
                                        String periode4 = obj.getString("PERIODE4");
                                        activity.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                    }
                                } else {
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject obj = jsonarray.getJSONObject(i);
                                        String bulan = obj.getString("BULAN");
                                        String periode1 = obj.getString("PERIODE1");
                                        String periode2 = obj.getString("PERIODE2");
                                        String periode3 = obj.getString("PERIODE3");
                                        String periode4 = obj.getString("PERIODE4");
                                        activity.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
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
                                    activity.databaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            }


                            // A fresh MainActivityAgt is started while this instance finishes.
                            // replaceFragment then runs on the finishing instance, and atHome is a
                            // static field, so the new instance shares it.
                            Intent intent = new Intent(activity, MainActivityAgt.class);
                            activity.finish();
                            activity.startActivity(intent);
                            activity.replaceFragment(new BerandaFragmentAgt());
                            MainActivityAgt.atHome = true;
                        }
                    }
                    // Reached whether or not success was 1 or a server id was stored, and the
                    // catch covers failures, so this branch closes the progress dialog on every
                    // path.
                    MainActivityAgt.dismissProgressDialog(activity);
                } catch (Exception e) {
                    MainActivityAgt.dismissProgressDialog(activity);
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    // success is stored first. A reply missing SETTING or VERSI then throws before
                    // any count, database or version work is done.
                    activity.successCode = response.getInt("success");
                    String setting = response.getString("SETTING");
                    String version = response.getString("VERSI");

                    // The count is reset even when success is not 1, but in that case the menu
                    // icon is left as it was.
                    MainActivityAgt.announcementCount = 0;
                    if (activity.successCode == 1) {
                        JSONArray jsonarray = response.getJSONArray("pengumuman");
                        // The loop adds one per entry, so the count ends equal to the length of
                        // the pengumuman array; three announcements show 3 on the icon.
                        for (int i = 0; i < jsonarray.length(); i++) {
                            try {
                                MainActivityAgt.announcementCount = MainActivityAgt.announcementCount + 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.notifMenuItem.setIcon(CountIcon.createCountIcon(activity, MainActivityAgt.announcementCount));
                    }


                    MainActivityAgt.serverId = activity.prefs.getString("ID_SERVER", null);

                    if (MainActivityAgt.serverId != null && !MainActivityAgt.serverId.equals("")) {

                        SQLiteDatabase.loadLibs(activity);
                        activity.databaseHelper = SapiDatabaseHelper.getInstance(activity, MainActivityAgt.serverId);
                        MainActivityAgt.domainCode = activity.prefs.getString("KODE_DOMAIN", null);

                        // A domain with no stored settings calls connectToServer here, and the
                        // SETTING check below can call it again for the same reply.
                        if (SapiDatabaseHelper.countAndClose(activity.databaseHelper.querySettingByDomain(MainActivityAgt.domainCode)) <= 0) {
                            activity.connectToServer();
                        }
                    }



                    // Versions are compared part by part as numbers. For example, "1.3.016" and
                    // "1.10.0" count as newer and open the update dialog instead of the SETTING
                    // check.
                    if (compareVersions(version, "1.3.015") > 0) {
                        MainActivityAgt.showUpdateDialog(activity, version);
                    } else {
                        // Reached only when VERSI is not newer than 1.3.015. A SETTING of "0"
                        // connects to the server; any other value ends the handler.
                        if (setting.equals("0")) activity.connectToServer();
                        else
                            return;
                    }

                } catch (Exception e) {
                    // Parse errors end here, including a non-numeric version part thrown by
                    // compareVersions. This mode never touches the progress dialog.
                    e.printStackTrace();
                }
                break;
            default:
                try {

                    // On success the MAXDEBET value goes into the static title view of
                    // BerandaFragmentAgt; otherwise the server's message is shown as a long toast.
                    activity.successCode = response.getInt("success");

                    // announcementCount is cleared here as well, although this reply carries no
                    // announcement list.
                    MainActivityAgt.announcementCount = 0;
                    if (activity.successCode == 1) {

                        BerandaFragmentAgt.titleView.setText(response.getString("MAXDEBET"));

                    } else {
                        Toast.makeText(activity, response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /** Compares dotted version numbers part by part, so 1.10.0 comes after 1.3.015. */
    public static int compareVersions(String version, String other) {
        // Both strings are split on literal dots. Each part must parse as an int, or
        // NumberFormatException propagates to the caller.
        String[] parts = version.split("\\."), others = other.split("\\.");
        // Missing trailing parts count as 0, so "1.3" and "1.3.0" compare equal and return 0.
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            // parseInt drops leading zeros. Against "1.3.015", "1.3.016" compares 16 with 15 and
            // returns a positive result, while "1.2.99" stops at 2 versus 3 and returns a negative
            // one.
            int diff = Integer.compare(i < parts.length ? Integer.parseInt(parts[i]) : 0, i < others.length ? Integer.parseInt(others[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    @Override
    public void onError(ANError errorResponse) {

        // No mode rethrows. errorCode and errorBody are logged only for a non-zero errorCode,
        // while errorDetail is always logged.
        switch (mode) {

            case 0:
                // The settings download closes its progress dialog first and then shows the error
                // detail. ULANG gets a RetryClickListener built with this handler, and BACK has no
                // listener.
                MainActivityAgt.dismissProgressDialog(activity);

                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityAgt", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityAgt", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle("Pemberitahuan");
                builder.setMessage(errorResponse.errorDetail);
                builder.setNegativeButton("BACK", null);
                builder.setPositiveButton("ULANG", new RetryClickListener(1, this));
                builder.create().show();
                break;

            case 1:
                // The status check fails quietly, with log lines only and no dialog or toast.
                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityAgt", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityAgt", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                break;
            default:
                // Same logging as mode 1, with nothing shown to the user.
                if (errorResponse.errorCode != 0) {
                    Log.d("MainActivityAgt", "onError errorCode : " + errorResponse.errorCode);
                    Log.d("MainActivityAgt", "onError errorBody : " + errorResponse.errorBody);
                }
                Log.d("MainActivityAgt", "onError errorDetail : " + errorResponse.errorDetail);
                break;
        }
    }
}
