/*
 * Tests the member's main screen from start-up to logout against a fake server. The setup step
 * signs in through preferences and seeds settings into the encrypted database. The open helper
 * lists the device on the first fake account only when asked, and that decides whether start-up
 * continues or reconnects. The tests cover the home pager and notification count, an unknown
 * member, device re-registration, the update prompt, back navigation and logout.
 */
package com.sydevo.mobile.beranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.beranda.BerandaFragmentAgt;
import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.login.LoginActivity;

import icons.CountIcon;

import java.util.Arrays;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class MainActivityAgtTest extends AppTest {

    @Before
    public void signIn() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // The preferences describe a signed-in member, and the logout test later checks that
        // REG_COM and session_status are cleared.
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG").putString("REG_COM", "1001")
                .putString("NAMA_SINGKAT", "SITI").putString("STATUS_USER", "ANGGOTA PENUH").putBoolean("session_status", true).commit();
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        // Two home image settings match the pager's two pages. LAST_LOGIN is a fixed value that
        // logout is expected to overwrite.
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES1", "images/beranda1.png");
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES2", "images/beranda2.png");
        SapiDatabaseHelper.insertSetting("JABUNG", "LAST_LOGIN", "01-12-2026 07:00:00");
        // nextPage is static, so it is reset here to let a later wait see the home pager move on.
        BerandaFragmentAgt.nextPage = 0;
    }

    private MainActivityAgt open(boolean registered) throws Exception {
        if (registered) {
            server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("DEVICES").put("device-7");
        }
        return Robolectric.buildActivity(MainActivityAgt.class).setup().get();
    }

    @Test
    public void opensOnTheHomeWithPagesAndTheCreditLimitInTheTitle() throws Exception {
        MainActivityAgt activity = open(true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BerandaFragmentAgt);
        assertTrue(activity.findViewById(R.id.content_frame).isShown() && activity.findViewById(R.id.toolbar).isShown());
        TextView title = activity.findViewById(R.id.user3);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The title shows the member's debit limit once it is loaded, with dots as thousands
        // separators.
        waitUntil(() -> title.getText().toString().equals("Maksimal debet Rp 1.500.000"));
        // The pager moves on its own: first nextPage changes, then the current item becomes the
        // second page.
        waitUntil(() -> BerandaFragmentAgt.nextPage != 0);
        waitUntil(() -> pager.getCurrentItem() == 1);
        // The notification icon becomes a CountIcon that carries the fake server's two
        // notifications.
        waitUntil(() -> activity.notifMenuItem.getIcon() instanceof CountIcon);
        assertEquals(2, ((CountIcon) activity.notifMenuItem.getIcon()).count);
        assertFalse(activity.isFinishing());
        // Replacing the content with the fragment already shown must rebuild the home with the
        // same two pages.
        activity.replaceFragment(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void anUnknownMemberGetsTheServersMessage() throws Exception {
        // A member key that the fake server does not know.
        prefs.edit().putString("REG_COM", "9999").commit();
        MainActivityAgt activity = open(true);
        waitUntil(() -> "Data anggota tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog must still be the activity's own progress dialog, now hidden, so no
        // other dialog appeared.
        waitUntil(() -> ShadowDialog.getLatestDialog() == activity.progressDialog && !activity.progressDialog.isShowing());
    }

    @Test
    public void anUnregisteredDeviceReconnectsAndStoresTheSettings() throws Exception {
        MainActivityAgt activity = open(false);
        // With the device unlisted, start-up re-registers it, stores the periods and settings
        // locally, starts the main screen again and finishes this one.
        waitUntil(activity::isFinishing);
        // The device id becomes the first entry in the account's device list.
        assertEquals("device-7", server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("DEVICES").getString(0));
        assertEquals(MainActivityAgt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The two stored periods come from the fake server's period data.
        assertEquals(2, SapiDatabaseHelper.queryAllPeriode().getCount());
        assertTrue(SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_SETTING WHERE KEY = 'NAMA_KOPERASI'", null).moveToFirst());
    }

    @Test
    public void aNewerVersionIsOfferedFromTheStore() throws Exception {
        // The server reports a newer version than the app's, so start-up offers an update.
        server.data.getJSONObject("app").put("VERSI_ANDROID", "1.3.016");
        MainActivityAgt activity = open(true);
        // Skips the progress dialog, which is also an AlertDialog, to reach the update prompt.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work queued by the click runs before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent opens the store page for the app's own package.
        assertEquals("market://details?id=com.sydevo.mobile", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static void drawer(MainActivityAgt activity, String entry) {
        ListView list = activity.findViewById(R.id.drawer_list);
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.menu_agt)).indexOf(entry);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void backFromAnotherScreenReturnsHomeAndFromHomeLeaves() throws Exception {
        MainActivityAgt activity = open(true);
        drawer(activity, "Pinjaman");
        // Back from another drawer screen returns to the home fragment without finishing, and a
        // second back from home finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BerandaFragmentAgt);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutWritesLastLoginAndOpensLogin() throws Exception {
        MainActivityAgt activity = open(true);
        drawer(activity, "Logout");
        // Logout asks for confirmation in a dialog, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Cursor row = SapiDatabaseHelper.database.rawQuery("SELECT VALUE FROM sys_SETTING WHERE KEY = 'LAST_LOGIN'", null);
        assertTrue(row.moveToFirst());
        // LAST_LOGIN is rewritten as day-month-year hour:minute:second and differs from the seeded
        // value.
        assertTrue(row.getString(0).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(row.getString(0).equals("01-12-2026 07:00:00"));
        // Logout removes the member key and sets session_status to false before it starts the
        // login screen.
        assertNull(prefs.getString("REG_COM", null));
        assertFalse(prefs.getBoolean("session_status", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
