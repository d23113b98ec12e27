/*
 * Drives DaftarSapiFragment inside full Robolectric activities against the ApiServer from AppTest.
 * The @Before step registers the device on the server, stores the server and domain keys in the
 * preferences and opens the SQLCipher database. Each of the first two tests opens the fragment
 * through the navigation drawer and waits for countView to show a number. It then adds a record to
 * the server's sapi array with addCow and pulls to refresh so the count rises by one. The failure
 * test swaps the daftar_sapi handler for one that throws, then checks the alert dialog and that
 * the progress dialog is closed.
 */
package ixretro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;

import java.time.Duration;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import support.AppTest;

public class CowListTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        // A registered device with stored settings: no settings download races the dialogs below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-5");
        // Adding device-5 to the first account's DEVICES makes the ANDROID_ID set above a device
        // the server knows.
        server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("DEVICES").put("device-5");
        // The first test relies on this REG_COM: a record added with REG_COM 1001 raises its count
        // from 2 to 3.
        prefs.edit().putString("ID_SERVER", "kunci").putString("KODE_DOMAIN", "JABUNG").putString("REG_COM", "1001").commit();
        // SQLCipher's native libraries must be loaded before any database is opened, so this comes
        // before getInstance.
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kunci");
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES1", "images/beranda1.png");
    }

    /**
     * Clicks every drawer row whose item equals entry, passing performItemClick a fresh row view
     * built by the adapter and the position as the id. An entry that is not present clicks
     * nothing, so cowList then returns whatever fragment content_frame already holds.
     */
    private static void drawer(Activity activity, String entry) {
        ListView drawer = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i).equals(entry)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
    }

    /**
     * Returns the fragment that the click put in content_frame; the cast throws if a different
     * fragment is shown there.
     */
    private static DaftarSapiFragment cowList(Activity activity) {
        drawer(activity, "Daftar Sapi");
        return (DaftarSapiFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Only the server's data changes; the fragment shows the new record after its next load, which
     * pull triggers.
     */
    private void addCow(String id, String regCom) throws Exception {
        server.data.getJSONArray("sapi").put(new JSONObject().put("IDSAPI", id).put("REG_COM", regCom).put("TELINGA", "JBG-9")
                .put("NAMASAPI", "BARU").put("TGLLAHIR", "2026.10.01").put("IDSAPIIBU", "").put("IDSAPIBAPAK", "").put("METODA", "IB").put("KETMETODA", "IB"));
    }

    /** Pulls the list down and lets the delayed reload run. */
    private static void pull(DaftarSapiFragment fragment, String expectedCount) {
        // A down at y 0 followed by an up at y 1000 is a long downward drag, enough for
        // SwipeRefreshLayout to start refreshing, which the next line checks.
        fragment.swipeRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        fragment.swipeRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        assertTrue(fragment.swipeRefresh.isRefreshing());
        // Advancing the paused looper's clock by one second fires the delayed reload; the idle
        // call in waitUntil alone would leave it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!fragment.swipeRefresh.isRefreshing());
        // Refreshing stops before the new count appears, so the count is waited for on its own.
        waitUntil(() -> fragment.countView.getText().toString().equals(expectedCount));
    }

    @Test
    public void memberSeesHisCowsAndARefreshShowsTheChange() throws Exception {
        DaftarSapiFragment fragment = cowList(Robolectric.buildActivity(MainActivityAgt.class).setup().get());
        // The list loads as soon as the fragment opens; for REG_COM 1001 the server holds two
        // records.
        waitUntil(() -> fragment.countView.getText().toString().equals("2"));
        assertEquals(2, fragment.listView.getAdapter().getCount());
        // The row view comes from the adapter, not from the screen; kolom3 of row 1 holds the
        // name.
        TextView name = fragment.listView.getAdapter().getView(1, null, fragment.listView).findViewById(R.id.kolom3);
        assertEquals("MELATI", name.getText().toString());

        addCow("1001-03-JBG", "1001");
        pull(fragment, "3");
        assertEquals(3, fragment.listView.getAdapter().getCount());
    }

    @Test
    public void officerSeesTheCowsOfTheMemberChosenInTheServiceList() throws Exception {
        // Seeds one service entry locally so list_pelayanan has a row at position 0 without a
        // server search.
        SapiDatabaseHelper.insertPelayananSisi("1002", "BUDI SANTOSO");
        MainActivityPtg activity = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        drawer(activity, "Pelayanan SISI");
        ListView entries = activity.findViewById(R.id.list_pelayanan);
        // Selecting the entry is what makes the list show member 1002, who has one record on the
        // server until addCow adds a second.
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        DaftarSapiFragment fragment = cowList(activity);
        waitUntil(() -> fragment.countView.getText().toString().equals("1"));

        addCow("1002-02-JBG", "1002");
        pull(fragment, "2");
    }

    @Test
    public void aServerFailureIsShown() {
        // Every daftar_sapi request now throws inside the server handler, so the app gets an error
        // instead of data.
        server.handle("daftar_sapi", form -> {
            throw new Exception("down");
        });
        DaftarSapiFragment fragment = cowList(Robolectric.buildActivity(MainActivityAgt.class).setup().get());
        // The dialog appears only after the failed request returns, so the test waits for it; its
        // message is the literal responseFromServerError.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "responseFromServerError".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertEquals("Pemberitahuan", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The progress dialog has to be closed once the error is shown.
        assertTrue(!fragment.progressDialog.isShowing());
    }
}
