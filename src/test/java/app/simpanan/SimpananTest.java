/*
 * Covers the savings list for a member and an officer, and the savings detail screen. Each test
 * loads a screen from the fake server's savings data, appends one record and calls that screen's
 * refresh callback directly. It then waits for one more row.
 */
package app.simpanan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.deposits.DetailSimpananActivity;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import simpanan.SimpananPtgFragment;
import support.AppTest;

import static app.pinjaman.PinjamanTest.open;

public class SimpananTest extends AppTest {

    @Test
    public void memberSeesBalancesByKindARefreshShowsANewKindAndOneOpens() throws Exception {
        prefs.edit().putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        MainActivityAgt main = Robolectric.buildActivity(MainActivityAgt.class).setup().get();
        SimpananFragment fragment = (SimpananFragment) open(main, R.array.menu_agt, "Simpanan");
        waitUntil(() -> fragment.listView.getAdapter() != null);
        // Rows are balances per savings kind, so three rows mean the member has three kinds.
        assertEquals(3, fragment.listView.getAdapter().getCount());
        assertEquals("125000", ((Map) fragment.listView.getAdapter().getItem(2)).get("SALDO"));
        // A record of a kind the member did not have adds a fourth row instead of changing an
        // existing balance.
        server.data.getJSONArray("simpanan").put(new JSONObject().put("REG_COM", "1001").put("TANGGAL", "2026-12-01")
                .put("JENIS", "KHUSUS").put("DEBET", "0").put("KREDIT", "10000"));
        new SimpananCallback(fragment).onRefresh();
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 4);

        fragment.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailSimpananActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("REG_COM"));
        // The detail range runs from January first of TGL_AKHIR's year up to TGL_AKHIR, and the
        // first four characters of that date are the year.
        assertEquals(detail.getStringExtra("TGL_AKHIR").substring(0, 4) + "-01-01", detail.getStringExtra("TGL_AWAL"));
    }

    @Test
    public void detailShowsTheEntriesOfItsDatesAndARefreshShowsNewOnes() throws Exception {
        prefs.edit().putString("STATUS_USER", "ANGGOTA PENUH").commit();
        // The extras give the member and a date range, and the member's fake server entries inside
        // that range make three rows.
        DetailSimpananActivity activity = Robolectric.buildActivity(DetailSimpananActivity.class, new Intent()
                .putExtra("REG_COM", "1001").putExtra("TGL_AWAL", "2026-02-01").putExtra("TGL_AKHIR", "2026-06-30")).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null);
        assertEquals(3, activity.listView.getAdapter().getCount());

        // The new entry is dated on the range's end date, so a count of four shows that the end
        // date is included.
        server.data.getJSONArray("simpanan").put(new JSONObject().put("REG_COM", "1001").put("TANGGAL", "2026-06-30")
                .put("JENIS", "WAJIB").put("DEBET", "0").put("KREDIT", "50000"));
        new DetailSimpananCallback(activity).onRefresh();
        waitUntil(() -> activity.listView.getAdapter().getCount() == 4);
    }

    @Test
    public void officerListShowsEmptyViewAndARefreshShowsNewSavings() throws Exception {
        prefs.edit().putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").commit();
        // Member 1002 starts with no savings, so the empty view shows.
        MainActivityPtg.regcomAnggota = "1002";
        MainActivityPtg main = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        SimpananPtgFragment fragment = (SimpananPtgFragment) open(main, R.array.menu_ptg, "Simpanan");
        waitUntil(() -> fragment.emptyLayout.getVisibility() == View.VISIBLE);

        server.data.getJSONArray("simpanan").put(new JSONObject().put("REG_COM", "1002").put("TANGGAL", "2026-12-01")
                .put("JENIS", "POKOK").put("DEBET", "0").put("KREDIT", "100000"));
        // This is the listener that the officer fragment returns from refreshListener.
        new SimpananTabCallback(fragment).onRefresh();
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 1);
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
    }
}
