/*
 * Checks the announcement list for a JABUNG member under Robolectric. The first test reaches the
 * list through the member drawer and expects two entries. It then adds two announcements to the
 * server, only one of them in JABUNG, and a manual refresh must raise the count to three. The
 * second test uses the status PENGURUS, where a refresh only stops the spinner and never sets an
 * adapter.
 */
package com.sydevo.mobile.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;

import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class PengumumanActivityTest extends AppTest {

    @Before
    public void signIn() {
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG")
                .putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
    }

    @Test
    public void memberSeesTheDomainsAnnouncementsAndARefreshShowsANewOne() throws Exception {
        MainActivityAgt main = Robolectric.buildActivity(MainActivityAgt.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        int position = Arrays.asList(main.getResources().getStringArray(R.array.menu_agt)).indexOf("Pengumuman");
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The announcement activity is built from the intent the drawer started, so it gets
        // whatever extras the member screen passed.
        PengumumanActivity activity = Robolectric.buildActivity(PengumumanActivity.class, intent).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null);
        assertEquals(2, activity.listView.getAdapter().getCount());

        server.data.getJSONArray("pengumuman").put(new JSONObject().put("KODE_DOMAIN", "JABUNG")
                .put("TANGGAL", "10-12-2026").put("JUDUL", "LIBUR").put("ISI", "Kantor tutup."));
        // The second announcement belongs to another domain, so it must not be counted after the
        // refresh.
        server.data.getJSONArray("pengumuman").put(new JSONObject().put("KODE_DOMAIN", "LAIN")
                .put("TANGGAL", "10-12-2026").put("JUDUL", "LAIN").put("ISI", "-"));
        // onRefresh is called directly, so the spinner is turned on by hand, the way a swipe would
        // do it, to check that it is turned off again.
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.refresher.onRefresh();
        waitUntil(() -> activity.listView.getAdapter().getCount() == 3);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void statusOutsideTheListsOnlyStopsTheSpinner() throws Exception {
        prefs.edit().putString("STATUS_USER", "PENGURUS").commit();
        PengumumanActivity activity = Robolectric.buildActivity(PengumumanActivity.class).setup().get();
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.refresher.onRefresh();
        waitUntil(() -> !activity.swipeRefreshLayout.isRefreshing());
        // The pause and the extra wait give any late response time to arrive before the test
        // checks that no adapter was ever set.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertNull(activity.listView.getAdapter());
    }
}
