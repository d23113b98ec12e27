/*
 * End-to-end checks of the cow detail screen. One test reaches it the way a member would: drawer,
 * cow list, second cow. It reads the cow name from the screen's key/value adapter, edits the
 * server's data and triggers a refresh. The other test opens the screen with an unknown id and
 * waits for the expected toast. The preferences set first name the server database, the domain and
 * the member whose cows are listed.
 */
package com.sydevo.mobile.sisi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;

import java.util.Arrays;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class DetailSapiActivityTest extends AppTest {

    /**
     * Walks the adapter rows, each a Map with KEY and VALUE entries, and returns the VALUE of the
     * first row whose KEY matches. It returns null when no row matches or the adapter is empty,
     * which lets a waitUntil condition keep polling.
     */
    private static String field(ListAdapter adapter, String key) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Map) adapter.getItem(i)).get("KEY"))) {
                return (String) ((Map) adapter.getItem(i)).get("VALUE");
            }
        }
        return null;
    }

    @Test
    public void cowFromTheListShowsItsRecordAndARefreshShowsTheChange() throws Exception {
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG")
                .putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        // The encrypted database library has to be loaded before the helper opens the database
        // named the same as ID_SERVER.
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        MainActivityAgt main = Robolectric.buildActivity(MainActivityAgt.class).setup().get();
        ListView drawer = main.findViewById(R.id.drawer_list);
        // Finds the drawer position by its label rather than a fixed index, so the click still
        // reaches the cow list if the menu order changes.
        int position = Arrays.asList(main.getResources().getStringArray(R.array.menu_agt)).indexOf("Daftar Sapi");
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        ListView cows = main.findViewById(R.id.list_sapi);
        waitUntil(() -> cows.getAdapter() != null);
        // Position 1 is the second cow, the same index whose NAMASAPI is changed in the server's
        // sapi array below.
        cows.performItemClick(cows.getAdapter().getView(1, null, cows), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailSapiActivity activity = Robolectric.buildActivity(DetailSapiActivity.class, intent).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null);
        assertEquals("MELATI", field(activity.listView.getAdapter(), "NAMASAPI"));

        // The server's copy is changed only after the first load. The new name can therefore
        // appear only if onRefresh fetches the record again instead of keeping the shown list.
        server.data.getJSONArray("sapi").getJSONObject(1).put("NAMASAPI", "MELATI PUTIH");
        activity.callback.onRefresh();
        waitUntil(() -> "MELATI PUTIH".equals(field(activity.listView.getAdapter(), "NAMASAPI")));
    }

    @Test
    public void unknownCowShowsTheServersMessage() {
        DetailSapiActivity activity = Robolectric.buildActivity(DetailSapiActivity.class,
                new Intent().putExtra("IDSAPI", "9999-99")).setup().get();
        waitUntil(() -> "Sapi 9999-99 tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
    }
}
