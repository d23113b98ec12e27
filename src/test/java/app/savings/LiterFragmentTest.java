/*
 * Tests the "Liter Susu" screen for a member and an officer. The setup step lists the device id on
 * every fake account, stores the server and domain settings, opens the database, and seeds a home
 * image setting and two periods for the period spinner. The show helper opens the screen, picks a
 * spinner position and presses the show button. Each test then waits for rows, the detail panel or
 * an error dialog.
 */
package app.savings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;

import java.util.Arrays;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class LiterFragmentTest extends AppTest {

    @Before
    public void signIn() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-3");
        // Every account gets the device id, so the member tests and the officer test both pass the
        // device check.
        for (int i = 0; i < server.data.getJSONArray("accounts").length(); i++) {
            server.data.getJSONArray("accounts").getJSONObject(i).getJSONArray("DEVICES").put("device-3");
        }
        prefs.edit().putString("ID_SERVER", "kan-jabung-sqlite").putString("KODE_DOMAIN", "JABUNG").commit();
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kan-jabung-sqlite");
        SapiDatabaseHelper.insertSetting("JABUNG", "IMAGES1", "images/beranda1.png");
        // Two periods fill the spinner, and the officer test expects position 1 to be the period
        // without records, as its toast shows.
        SapiDatabaseHelper.insertPeriode("12-2026", "01-12-2026", "10-12-2026", "20-12-2026", "31-12-2026");
        SapiDatabaseHelper.insertPeriode("10-2026", "01-10-2026", "10-10-2026", "20-10-2026", "31-10-2026");
    }

    /** Opens "Liter Susu" from the drawer and asks for the period at the given spinner position. */
    private static LiterAgtFragment show(Activity main, int menu, int period) {
        ListView drawer = main.findViewById(R.id.drawer_list);
        int position = Arrays.asList(main.getResources().getStringArray(menu)).indexOf("Liter Susu");
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        LiterAgtFragment fragment = (LiterAgtFragment) ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((Spinner) main.findViewById(R.id.spinner_periode)).setSelection(period);
        main.findViewById(R.id.btn_tampil_liter).performClick();
        return fragment;
    }

    @Test
    public void memberSeesOneRowPerDayOfThePeriod() {
        prefs.edit().putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        LiterAgtFragment fragment = show(Robolectric.buildActivity(MainActivityAgt.class).setup().get(), R.array.menu_agt, 0);
        waitUntil(() -> fragment.listView.getAdapter() != null);
        assertEquals(2, fragment.listView.getAdapter().getCount());
        // Row 1's F_JU value comes from the fake server's records for member 1001, compared as
        // text.
        assertEquals("22.5", ((Map) fragment.listView.getAdapter().getItem(1)).get("F_JU"));
        // When a member has records, the panel stays hidden and the progress dialog has already
        // been dismissed.
        assertEquals(View.GONE, fragment.detailPanel.getVisibility());
        assertEquals(false, fragment.progress.isShowing());
    }

    @Test
    public void officerPeriodWithoutRecordsShowsThePanelAndMessageAndNoRows() {
        prefs.edit().putString("NAMA_SINGKAT", "AGUS").putString("STATUS_USER", "PETUGAS").commit();
        MainActivityPtg.regcomAnggota = "1001";
        MainActivityPtg main = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        LiterAgtFragment fragment = show(main, R.array.menu_ptg, 0);
        // Waiting for the two rows of the first period keeps the second request from overlapping
        // the first.
        waitUntil(() -> fragment.listView.getCount() == 2);
        ((Spinner) main.findViewById(R.id.spinner_periode)).setSelection(1);
        main.findViewById(R.id.btn_tampil_liter).performClick();
        // Opening from the officer menu gives the officer subclass, even though the helper returns
        // the member fragment type.
        assertEquals(LiterPtgFragment.class, fragment.getClass());
        waitUntil(() -> fragment.detailPanel.getVisibility() == View.VISIBLE);
        // After a period without records, successCode stays 0 and the list is emptied instead of
        // keeping the earlier rows.
        assertEquals(0, fragment.successCode);
        assertEquals(0, fragment.listView.getCount());
        assertEquals("Data liter periode 10-2026 tidak ada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorShowsTheNotice() {
        prefs.edit().putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").commit();
        // Replaces the fake server's liter handler with one that throws, so the request fails.
        server.handle("liter", form -> {
            throw new IllegalStateException("down");
        });
        LiterAgtFragment fragment = show(Robolectric.buildActivity(MainActivityAgt.class).setup().get(), R.array.menu_agt, 0);
        // Waits for the error dialog, recognised by a negative button labelled CANCEL, then checks
        // that the progress dialog was closed.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "CANCEL".contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
        assertEquals(false, fragment.progress.isShowing());
    }
}
