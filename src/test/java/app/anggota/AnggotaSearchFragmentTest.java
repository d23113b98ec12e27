/*
 * Tests the officer's member search from start to finish. Each test marks the officer as signed in
 * through preferences, opens the search entry from the drawer with the shared open helper, types a
 * query and presses search. Background loading posts its results later, so each check is preceded
 * by a waitUntil on the list adapter or the progress state.
 */
package app.anggota;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.profile.BiodataActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

import static app.pinjaman.PinjamanTest.open;

public class AnggotaSearchFragmentTest extends AppTest {

    @Test
    public void searchListsTheMatchingMembersAndATapOpensTheBiodata() {
        prefs.edit().putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").commit();
        MainActivityPtg main = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        AnggotaSearchFragment fragment = (AnggotaSearchFragment) open(main, R.array.menu_ptg, "Cari Anggota");
        // A lowercase query still finds the single fixture member stored in upper case, so
        // matching ignores case.
        fragment.searchInput.setText("siti");
        main.findViewById(R.id.btn_cari).performClick();
        // The adapter appears once the results are in, so the count and first row can be checked
        // after this wait.
        waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(1, fragment.listView.getAdapter().getCount());
        assertEquals("SITI AMINAH", ((Map) fragment.listView.getAdapter().getItem(0)).get("NAMA"));
        // MessageHandler kind 7 resets the count once the bar is full.
        waitUntil(() -> fragment.progressBar.getProgress() == 100 && fragment.progress == 0);

        // Tapping row 0 stores that member's key in the officer screen's static field and starts
        // the biodata screen with the row's fields as extras.
        fragment.listView.performItemClick(null, 0, 0);
        assertEquals("1001", MainActivityPtg.regcomAnggota);
        Intent biodata = shadowOf(main).getNextStartedActivity();
        assertEquals(BiodataActivity.class.getName(), biodata.getComponent().getClassName());
        assertEquals("SITI AMINAH", biodata.getStringExtra("NAMA"));
        assertEquals("JABUNG", biodata.getStringExtra("KECAMATAN"));
        // Starting the biodata screen with that intent checks that it accepts these extras without
        // failing.
        Robolectric.buildActivity(BiodataActivity.class, biodata).setup();
    }

    @Test
    public void searchWithoutMatchesShowsTheMessage() {
        prefs.edit().putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").commit();
        MainActivityPtg main = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        AnggotaSearchFragment fragment = (AnggotaSearchFragment) open(main, R.array.menu_ptg, "Cari Anggota");
        // With a query that matches no fixture member, the adapter is still set but empty, and a
        // toast gives the message.
        fragment.searchInput.setText("TIDAK ADA");
        main.findViewById(R.id.btn_cari).performClick();
        waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(0, fragment.listView.getAdapter().getCount());
        assertEquals("Data anggota tidak ditemukan", ShadowToast.getTextOfLatestToast());
    }
}
