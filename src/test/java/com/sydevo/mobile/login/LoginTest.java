/*
 * Drives the login and splash activities under Robolectric against the test server in AppTest.
 * Setup sets the Android ID to device-1 and opens a new LoginActivity. fill types credentials and
 * presses the login button, and login waits for the activity to finish and returns the intent it
 * started. account finds a server account by USERNAME so a test can register the device ahead of
 * time or read the registration back. failing replaces an endpoint with one that counts calls and
 * throws, and retryDialog waits until a SimpleAlertDialog is showing so its buttons can be
 * pressed.
 */
package com.sydevo.mobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.database.SapiDatabaseHelper;
import app.ui.SimpleAlertDialog;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;

import java.util.concurrent.atomic.AtomicInteger;

import net.sqlcipher.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

import com.bumptech.glide.load.engine.ActiveResources;

public class LoginTest extends AppTest {

    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Tests that add device-1 to an account skip device registration, and the others go
        // through it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void splashRunsToTheLoginScreen() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Setting the package delivers the broadcast to the app's own receiver. The splash is
        // expected to show the message as a toast.
        app.sendBroadcast(new Intent("pushNotification").putExtra("message", "hello").setPackage(app.getPackageName()));
        waitUntil(loading::isFinishing);
        assertEquals("Push notification: hello", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // The splash must have counted up to 100% before it moved on.
        assertEquals("100%", loading.percentageText.getText().toString());
    }

    @Test
    public void memberLandsOnHisMainScreen() throws Exception {
        // Listing the device first sends login straight to the member screen without registration.
        account("1001").getJSONArray("DEVICES").put("device-1");
        assertEquals(MainActivityAgt.class.getName(), login("1001", "rahasia").getComponent().getClassName());
        assertEquals("1001", prefs.getString("REG_COM", null));
        assertTrue(prefs.getBoolean("session_status", false));
        Cursor row = SapiDatabaseHelper.queryAccountByRegCom("1001");
        assertTrue(row.moveToFirst());
        assertEquals("SITI AMINAH", row.getString(row.getColumnIndex("NAMA")));
        // One LAST_LOGIN setting row must exist after a successful login.
        assertEquals(1, SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_SETTING WHERE KEY = 'LAST_LOGIN'", null).getCount());
        assertEquals("Selamat datang SITI", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void officerLandsOnTheOfficerScreen() throws Exception {
        account("petugas").getJSONArray("DEVICES").put("device-1");
        assertEquals(MainActivityPtg.class.getName(), login("petugas", "petugas123").getComponent().getClassName());
        assertEquals("PETUGAS", prefs.getString("STATUS_USER", null));
        assertEquals("kan-jabung-sqlite", prefs.getString("ID_SERVER", null));
        // An officer login stores the server id and status but no row in sys_account.
        assertEquals(0, SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_account", null).getCount());
    }

    @Test
    public void newDeviceIsRegisteredAndGetsTheSettings() throws Exception {
        // With no device listed, login must add device-1 as the first DEVICES entry and also fetch
        // the settings: the cooperative name and two periods.
        assertEquals(MainActivityAgt.class.getName(), login("1001", "rahasia").getComponent().getClassName());
        assertEquals("device-1", account("1001").getJSONArray("DEVICES").getString(0));
        Cursor setting = SapiDatabaseHelper.database.rawQuery("SELECT VALUE FROM sys_SETTING WHERE KEY = 'NAMA_KOPERASI'", null);
        assertTrue(setting.moveToFirst());
        assertEquals("KAN JABUNG", setting.getString(0));
        assertEquals(2, SapiDatabaseHelper.queryAllPeriode().getCount());
    }

    @Test
    public void wrongPasswordAndBlockedMemberStayOnTheLoginScreen() {
        // A wrong password opens the retry dialog with the server's message. The negative button
        // must close both that dialog and the progress.
        fill("1001", "salah");
        SimpleAlertDialog dialog = retryDialog();
        assertEquals("Username atau password salah", dialog.alert.messageView.getText().toString());
        dialog.alert.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.progressDialog.isShowing());
        assertFalse(prefs.getBoolean("session_status", false));

        // A blocked member gets successCode 1, yet only the toast follows. No session, stored row
        // or next activity results.
        fill("1002", "rahasia");
        waitUntil(() -> activity.successCode == 1 && !activity.progressDialog.isShowing());
        assertEquals("Status Keanggotaan Anda Sekarang Di BLOKIR Dari KAN JABUNG ", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("session_status", false));
        assertEquals(0, SapiDatabaseHelper.queryAccountByRegCom("1002").getCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsAreNotSent() {
        // Empty fields are caught before any request, so the progress dialog never opens.
        fill("", "rahasia");
        assertEquals("Username tidak boleh kosong", ((TextView) activity.findViewById(R.id.txt_username)).getError().toString());
        fill("1001", "");
        assertEquals("Password tidak boleh kosong", ((TextView) activity.findViewById(R.id.txt_password)).getError().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void serverErrorShowsTheDialogAndUlangSendsAgain() {
        // Only the login endpoint throws. Pressing ULANG must send a second request, so the count
        // reaches 2.
        AtomicInteger calls = failing("login");
        fill("1001", "rahasia");
        SimpleAlertDialog dialog = retryDialog();
        assertEquals("Aplikasi sedang responseFromServerError", dialog.alert.messageView.getText().toString());
        dialog.alert.positiveButton.performClick();
        waitUntil(() -> calls.get() == 2);
    }

    @Test
    public void settingsErrorShowsTheDialogAndUlangRegistersAgain() {
        // The device is unregistered here, so login goes on to setting_perangkat, which throws.
        // ULANG must register again.
        AtomicInteger calls = failing("setting_perangkat");
        fill("1001", "rahasia");
        SimpleAlertDialog dialog = retryDialog();
        assertEquals("responseFromServerError", dialog.alert.messageView.getText().toString());
        dialog.alert.positiveButton.performClick();
        waitUntil(() -> calls.get() == 2);
    }

    @Test
    public void refusedRegistrationShowsTheServersMessage() {
        // A success value of 0 from registration shows the server's own message in the retry
        // dialog.
        server.handle("setting_perangkat", form -> new JSONObject().put("success", 0).put("message", "Perangkat ditolak"));
        fill("1001", "rahasia");
        assertEquals("Perangkat ditolak", retryDialog().alert.messageView.getText().toString());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void databaseErrorAfterLoginClosesTheProgress() throws Exception {
        account("1001").getJSONArray("DEVICES").put("device-1");
        // Dropping sys_account makes storing the account fail after a good login. The welcome
        // toast must still appear and the progress must close.
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        SapiDatabaseHelper.database.execSQL("DROP TABLE sys_account");
        fill("1001", "rahasia");
        waitUntil(() -> "Selamat datang SITI".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void settingsWithoutAStoredServerIdCloseTheProgress() throws Exception {
        // No ID_SERVER is stored in this test's preferences. The listener is called directly with
        // a successful settings response and must still close the progress dialog.
        activity.progressDialog.show();
        JSONObject company = new JSONObject().put("NAMA_KOPERASI", "KAN JABUNG");
        new app.ui.ResponseListener(0, activity).onResponse(new JSONObject().put("success", 1).put("setting_company", new JSONArray().put(company)));
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void interruptedImageWorkerEnds() throws Exception {
        // The worker thread is a daemon, so it cannot keep the JVM alive if it hangs. After the
        // interrupt it must end within five seconds.
        Thread worker = new Thread(new app.ui.ActionRunnable(12, new ActiveResources(new Handler(Looper.getMainLooper()))));
        worker.setDaemon(true);
        worker.start();
        worker.interrupt();
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    @Test
    public void newerServerVersionOffersTheUpdate() throws Exception {
        // The device is listed so login succeeds. The update offer that follows opens the market
        // link, and the login activity is not finished.
        server.data.getJSONObject("app").put("VERSI_ANDROID", "1.3.016");
        account("1001").getJSONArray("DEVICES").put("device-1");
        fill("1001", "rahasia");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.sydevo.mobile", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    private void fill(String username, String password) {
        activity.usernameInput.setText(username);
        activity.passwordInput.setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    private AtomicInteger failing(String endpoint) {
        AtomicInteger calls = new AtomicInteger();
        // Every call first increments the counter and then throws, so the count shows how many
        // requests were sent.
        server.handle(endpoint, form -> {
            calls.incrementAndGet();
            throw new IllegalStateException("down");
        });
        return calls;
    }

    private static SimpleAlertDialog retryDialog() {
        // Both conditions are needed: the newest dialog has to be a SimpleAlertDialog and already
        // showing before its buttons are read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SimpleAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SimpleAlertDialog) ShadowDialog.getLatestDialog();
    }

    private Intent login(String username, String password) {
        fill(username, password);
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    private JSONObject account(String username) throws Exception {
        JSONArray accounts = server.data.getJSONArray("accounts");
        // The loop has no bound. A username that is not among the accounts ends in a JSONException
        // once the index passes the end of the array.
        for (int i = 0; ; i++) {
            if (accounts.getJSONObject(i).getString("USERNAME").equals(username)) {
                return accounts.getJSONObject(i);
            }
        }
    }
}
