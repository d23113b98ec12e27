/*
 * Exercises the loan screens for a member and an officer, and the loan detail screen. Each test
 * signs in through preferences and opens a screen. It then waits for background loading, appends a
 * record to the fake server's data and calls a refresh handler directly to show that the list
 * reloads. The static open helper is also used by other screen tests to choose a drawer entry.
 */
package app.pinjaman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.credit.DetailPinjamanActivity;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class PinjamanTest extends AppTest {

    /** Opens a drawer entry of a main screen and returns the fragment it shows. */
    public static Object open(Activity main, int menu, String entry) {
        ListView drawer = main.findViewById(R.id.drawer_list);
        // Finds the entry by its label in the given menu array, and the click uses that index as
        // both position and id.
        int position = Arrays.asList(main.getResources().getStringArray(menu)).indexOf(entry);
        // Passes a freshly built row view, which the item click listener receives as its view
        // argument.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        // Returns whatever fragment the click placed in the content frame, and callers cast it to
        // the type they expect.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void memberSeesLoansARefreshShowsANewOneAndOneOpens() throws Exception {
        // A full-member status with member key 1001 makes the member main screen load that
        // member's loans.
        prefs.edit().putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        MainActivityAgt main = Robolectric.buildActivity(MainActivityAgt.class).setup().get();
        PinjamanAgtFragment fragment = (PinjamanAgtFragment) open(main, R.array.menu_agt, "Pinjaman");
        waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(2, fragment.listView.getAdapter().getCount());
        // Row 0 is the first loan from the fake server, and its remaining balance is checked as
        // text.
        assertEquals("2500000", ((Map) fragment.listView.getAdapter().getItem(0)).get("SISA"));
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        // A third loan for the same member is added on the fake server, so a reload should grow
        // the list from two rows to three.
        server.data.getJSONArray("pinjaman").put(new JSONObject()
                .put("NO_PINJAMAN", "PJ-1001-03").put("REG_COM", "1001").put("TGL_PINJAMAN", "2026-12-01").put("JUMLAH", "500000"));
        new PinjamanAgtHandler(fragment).onRefresh();
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 3);

        // Tapping row 0 starts the detail screen with that loan's number. The detail then shows
        // two instalments and a header with the number, date, amount and remainder.
        fragment.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("PJ-1001-01", detail.getStringExtra("NO_PINJAMAN"));
        DetailPinjamanActivity activity = Robolectric.buildActivity(DetailPinjamanActivity.class, detail).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null);
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("PJ-1001-01  2026-03-02\nJumlah: 3000000  Sisa: 2500000", activity.headerView.getText().toString());
    }

    @Test
    public void officerListShowsEmptyViewAndARefreshShowsANewLoan() throws Exception {
        prefs.edit().putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").commit();
        // The officer's chosen member is a static field, so it is set before the screen starts.
        // Member 1002 has no loans at first, so the empty view shows.
        MainActivityPtg.regcomAnggota = "1002";
        MainActivityPtg main = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        PinjamanPtgFragment fragment = (PinjamanPtgFragment) open(main, R.array.menu_ptg, "Pinjaman");
        waitUntil(() -> fragment.emptyLayout.getVisibility() == View.VISIBLE);
        // The progress thread counts to the bar's maximum; MessageHandler kind 5 then resets the count.
        waitUntil(() -> fragment.progressBar.getProgress() == 100 && fragment.progressValue == 0);

        server.data.getJSONArray("pinjaman").put(new JSONObject()
                .put("NO_PINJAMAN", "PJ-1002-01").put("REG_COM", "1002").put("TGL_PINJAMAN", "2026-12-01").put("JUMLAH", "500000"));
        // The officer list refreshes through its own handler, and one new loan makes the list
        // non-empty and hides the empty view.
        new PinjamanPtgHandler(fragment).onRefresh();
        waitUntil(() -> fragment.listView.getAdapter().getCount() == 1);
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
    }

    @Test
    public void detailRefreshReloadsOnlyForTheListedStatuses() throws Exception {
        // With this status the detail refresh stops the indicator but does not reload, so the list
        // stays at two entries despite the new instalment.
        prefs.edit().putString("STATUS_USER", "MITRA").commit();
        DetailPinjamanActivity activity = Robolectric.buildActivity(DetailPinjamanActivity.class,
                new Intent().putExtra("NO_PINJAMAN", "PJ-1001-01")).setup().get();
        waitUntil(() -> activity.listView.getAdapter() != null);
        server.data.getJSONArray("angsuran").put(new JSONObject().put("NO_PINJAMAN", "PJ-1001-01")
                .put("ANGSURAN_KE", "3").put("TANGGAL", "2026-06-02").put("POKOK", "250000").put("JASA", "30000"));
        DetailPinjamanHandler handler = new DetailPinjamanHandler(activity);

        // Turns the indicator on by hand so the test can see the handler switch it off.
        activity.swipeRefreshLayout.setRefreshing(true);
        handler.onRefresh();
        waitUntil(() -> !activity.swipeRefreshLayout.isRefreshing());
        // The pause, followed by a wait whose condition is already true, lets any reload that was
        // started post its result before the count is checked.
        Thread.sleep(300);
        waitUntil(() -> true);
        assertEquals(2, activity.listView.getAdapter().getCount());

        // Switching the activity's field to the officer status puts it among the reloading
        // statuses, so the same handler now shows the third instalment.
        activity.userStatus = "PETUGAS";
        handler.onRefresh();
        waitUntil(() -> activity.listView.getAdapter().getCount() == 3);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }
}
