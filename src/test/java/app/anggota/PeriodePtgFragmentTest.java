/*
 * Checks that opening the officer's period screen replaces the locally stored periods with the
 * fake server's list, and that a pull-to-refresh gesture fetches them again. The device id is
 * listed on a fake account first. The database is opened with the same id stored as ID_SERVER
 * before a local row that should be replaced is inserted.
 */
package app.anggota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import java.time.Duration;
import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class PeriodePtgFragmentTest extends AppTest {

    @Test
    public void periodsAreReplacedFromTheServerAlsoOnPullToRefresh() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        // Lists the device id on the third fake account; the unregistered-device test in
        // MainActivityAgtTest shows that an unlisted device goes through reconnection instead.
        server.data.getJSONArray("accounts").getJSONObject(2).getJSONArray("DEVICES").put("device-9");
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG").putString("NAMA_SINGKAT", "AGUS").commit();
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        // This local period is missing from the server, so the test can tell whether the list is
        // replaced or merged.
        SapiDatabaseHelper.insertPeriode("01-2020", "a", "b", "c", "d");
        MainActivityPtg activity = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        ListView drawer = activity.findViewById(R.id.drawer_list);
        int position = Arrays.asList(activity.getResources().getStringArray(R.array.menu_ptg)).indexOf("Periode");
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        PeriodePtgFragment fragment = (PeriodePtgFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The two rows are the fake server's periods, and the database check below confirms that
        // the local row was removed.
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 2);
        assertEquals(0, SapiDatabaseHelper.queryPeriodeBy("BULAN", "01-2020").getCount());

        server.data.getJSONArray("periods").put(new JSONObject().put("BULAN", "01-2027").put("PERIODE1", "01-01-2027")
                .put("PERIODE2", "10-01-2027").put("PERIODE3", "20-01-2027").put("PERIODE4", "31-01-2027"));
        // A down event followed by an up event 590 pixels lower is a drag long enough to start the
        // refresh listener.
        fragment.swipeRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fragment.swipeRefresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 600, 0));
        // Advances the main looper past the one-second delay that the refresh callback posts
        // before reloading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // A third row appears for the period that was added to the server before the pull.
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 3);
        assertEquals(1, SapiDatabaseHelper.queryPeriodeBy("BULAN", "01-2027").getCount());
    }
}
