/*
 * Drives the officer home activity under Robolectric against the server data held by AppTest.
 * Setup stores a signed-in officer session in preferences, opens the encrypted database and seeds
 * three image settings, two of them for the JABUNG domain. Each test opens the activity through
 * open, which can first add this device to the officer's DEVICES list. Tests then work the
 * activity by clicking drawer entries and the positive button of the newest dialog. The
 * synchronization tests share synchronize, which confirms two dialogs and idles the main looper in
 * three-second steps until the progress dialog closes, then read the master tables back with SQL.
 */
package com.sydevo.mobile.beranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.beranda.BerandaFragmentPtg;
import app.database.SapiDatabaseHelper;
import app.ui.SimpleAlertDialog;

import com.sydevo.mobile.R;
import com.sydevo.mobile.login.LoginActivity;

import icons.CountIcon;

import java.time.Duration;
import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class MainActivityPtgTest extends AppTest {

    @Before
    public void signIn() throws Exception {
        // The registration tests compare the officer's DEVICES list against this Android ID, and
        // open(true) adds the same value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        // NAMA_SINGKAT and STATUS_USER are joined into the header text that the first test
        // expects, "AGUS Sebagai PETUGAS".
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG")
                .putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").putBoolean("session_status", true).commit();
        // The SQLCipher native libraries have to be loaded before getInstance opens the encrypted
        // database.
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        // Two of the three settings use the signed-in JABUNG domain and the third uses another
        // domain. The home test expects two pager pages.
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES1", "images/beranda1.png");
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES2", "images/beranda2.png");
        SapiDatabaseHelper.insertSetting("LAIN", "IMAGES3", "images/beranda1.png");
        // nextPage is static, so it survives from one test to the next. Resetting it to 0 lets the
        // home test wait for it to change.
        BerandaFragmentPtg.nextPage = 0;
    }

    /**
     * With registered true, the device is listed on the account before the activity starts, so the
     * device-registration path is skipped.
     */
    private MainActivityPtg open(boolean registered) throws Exception {
        if (registered) {
            officer().getJSONArray("DEVICES").put("device-9");
        }
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivityPtg.class).setup().get();
    }

    private JSONObject officer() throws Exception {
        // getJSONArray and getJSONObject return the live objects, so an edit made here changes
        // what the test server answers.
        return server.data.getJSONArray("accounts").getJSONObject(2);
    }

    private static void drawer(MainActivityPtg activity, String entry) {
        ListView list = activity.findViewById(R.id.drawer_list);
        // The entry is found by its label in menu_ptg. A label that is not in the array gives -1.
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.menu_ptg)).indexOf(entry);
        // performItemClick needs a row view, so the adapter builds one for the position. The
        // position is also passed as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Starts the synchronization from the drawer and runs its timers until the progress closes. */
    private void synchronize() throws Exception {
        MainActivityPtg activity = open(true);
        drawer(activity, "Synchronization");
        // Sync starts only after two confirmations. Each one clicks the positive button of
        // whichever dialog is newest.
        confirm();
        confirm();
        // Waiting for the progress dialog to open first keeps the next loop from ending before the
        // work has started.
        waitUntil(() -> activity.progressDialog.isShowing() && SapiDatabaseHelper.database != null);
        waitUntil(() -> {
            // Each poll moves the main looper clock on by three seconds, so posts delayed by
            // timers get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return !activity.progressDialog.isShowing();
        });
    }

    private static Button positive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // SimpleAlertDialog exposes its own positive button field. Any other dialog is cast to the
        // platform AlertDialog and asked for BUTTON_POSITIVE.
        return dialog instanceof SimpleAlertDialog ? ((SimpleAlertDialog) dialog).alert.positiveButton : ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    private static void confirm() {
        positive().performClick();
        // Runs whatever the click posted to the main looper, so the next dialog or action exists
        // when the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheHomeWithNameStatusAndPagesThatTurn() throws Exception {
        MainActivityPtg activity = open(true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BerandaFragmentPtg);
        assertTrue(activity.findViewById(R.id.content_frame).isShown() && activity.findViewById(R.id.toolbar).isShown());
        assertEquals("AGUS Sebagai PETUGAS", ((TextView) activity.findViewById(R.id.user)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The first page's image loads asynchronously, so the test waits for a drawable instead of
        // checking at once.
        waitUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // The pager turns on its own: nextPage moves first, and the visible item then reaches page
        // 1.
        waitUntil(() -> BerandaFragmentPtg.nextPage != 0);
        waitUntil(() -> pager.getCurrentItem() == 1);
        // With nextPage set to 2, one past the last index of two pages, running ActionRunnable 19
        // on the home fragment is expected to wrap the pager back to 0.
        BerandaFragmentPtg.nextPage = 2;
        new app.ui.ActionRunnable(19, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).run();
        assertEquals(0, pager.getCurrentItem());
        // Replacing the fragment with the current one must rebuild a pager that still has two
        // pages.
        activity.replaceFragment(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void announcementsAreCountedAndANewerVersionIsOffered() throws Exception {
        // A server VERSI_ANDROID of 1.3.016 is expected to make the activity offer an update, and
        // the dialog must quote that version.
        server.data.getJSONObject("app").put("VERSI_ANDROID", "1.3.016");
        MainActivityPtg activity = open(true);
        // ProgressDialog is also an AlertDialog, so the wait skips it to reach the update offer.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The announcement count is kept both in a static field and in the CountIcon of the
        // notification menu item.
        assertEquals(2, MainActivityPtg.announcementCount);
        assertEquals(2, ((CountIcon) activity.notifMenuItem.getIcon()).count);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.3.016"));
        confirm();
        assertEquals("market://details?id=com.sydevo.mobile", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRefusedSettingsRequestClosesTheProgress() throws Exception {
        // With this short name and an unregistered device, the settings request is refused. The
        // test expects the progress to close without the activity finishing.
        prefs.edit().putString("NAMA_SINGKAT", "TIDAK ADA").commit();
        MainActivityPtg activity = open(false);
        // The progress dialog must still be the newest dialog, which means no error dialog was
        // opened after it.
        waitUntil(() -> ShadowDialog.getLatestDialog() == activity.progressDialog && !activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnknownDeviceIsRegisteredAndTheSettingsStored() throws Exception {
        // For an unknown device the activity registers it, stores the settings and periods, and
        // then restarts itself.
        MainActivityPtg activity = open(false);
        waitUntil(activity::isFinishing);
        assertEquals("device-9", officer().getJSONArray("DEVICES").getString(0));
        assertEquals(MainActivityPtg.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, SapiDatabaseHelper.queryAllPeriode().getCount());
        assertTrue(SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_SETTING WHERE KEY = 'NAMA_KOPERASI'", null).moveToFirst());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aFailedSettingsRequestIsRetriedWithUlang() throws Exception {
        MainActivityPtg activity = open(true);
        // Removing the settings data makes the request fail. The value is kept so it can be put
        // back before the retry.
        Object settings = server.data.remove("settings");
        drawer(activity, "Setting Perangkat");
        confirm();
        // Failure is detected by the positive button of the newest dialog changing its text to
        // ULANG.
        waitUntil(() -> "ULANG".contentEquals(positive().getText()));
        server.data.put("settings", settings);
        confirm();
        waitUntil(activity::isFinishing);
        assertTrue(SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_SETTING WHERE KEY = 'NAMA_KOPERASI'", null).moveToFirst());
    }

    @Test
    public void synchronizationFillsEveryMasterTable() throws Exception {
        synchronize();
        // Each of these fourteen sys_Sapi_ tables must hold two rows after synchronization.
        String[] tables = {"SubSistemPENYAKIT", "PENYAKIT", "TYPE", "STATUS_LAKTASI", "STATUS_REPRODUKSI", "PENYEBAB_ABORTUS", "METODA",
                "METODA_PENGOBATAN", "KategoriOBAT", "OBAT", "PEJANTAN", "STATUS_KESEHATAN", "PKB", "ALASAN_POTONGKUKU"};
        for (String table : tables) {
            assertEquals(table, 2, SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_Sapi_" + table, null).getCount());
        }
        assertEquals(3, SapiDatabaseHelper.getNoBcsList().size());
        assertEquals("KUKU PANJANG", SapiDatabaseHelper.getAlasanPotongKukuList().get(0));
    }

    @Test
    public void synchronizationGoesOnPastAnEmptyTable() throws Exception {
        // PKB is given an empty array. Sync must still fill the later tables and end with the
        // completion toast.
        server.data.getJSONObject("master_data").put("PKB", new JSONArray());
        synchronize();
        assertEquals(0, SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_Sapi_PKB", null).getCount());
        assertEquals(3, SapiDatabaseHelper.getNoBcsList().size());
        assertEquals("Synchronization selesai", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivityPtg activity = open(true);
        drawer(activity, "Logout");
        // A single confirmation is enough for logout. The session flag and the name are cleared,
        // and login opens.
        confirm();
        assertFalse(prefs.getBoolean("session_status", true));
        assertNull(prefs.getString("NAMA_SINGKAT", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
