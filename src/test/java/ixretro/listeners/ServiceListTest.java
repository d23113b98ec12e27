/*
 * Tests IxretroFragment, opened from the Pelayanan SISI drawer entry of MainActivityPtg, against
 * the ApiServer, and checks its effects through raw queries on the encrypted database. A search by
 * REG_COM either adds the single match with its records, rejects a duplicate, runs the progress
 * bar on no match, or lists several matches for picking. For a seeded member, the tests check that
 * upload sends identifications and events and sets STATUS_UPLOAD, that edit starts
 * IxretroIdentifikasiActivity and that delete needs a password. Data must be seeded before open,
 * because the fragment reads the table when it is created.
 */
package ixretro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class ServiceListTest extends AppTest {

    /**
     * Set by open() and null until then; the tests that need local rows seed them before calling
     * open.
     */
    private IxretroFragment fragment;

    @Before
    public void openServiceList() {
        // NAMA_SINGKAT is what the upload test later finds at the end of each identification's
        // Sender.
        prefs.edit().putString("ID_SERVER", "kunci").putString("KODE_DOMAIN", "JABUNG").putString("NAMA_SINGKAT", "PTG 07").commit();
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "kunci");
    }

    /**
     * Builds the activity, clicks the Pelayanan SISI drawer row with a fresh adapter view, and
     * keeps the fragment from content_frame; the cast throws if a different fragment is shown.
     */
    private void open() {
        MainActivityPtg activity = Robolectric.buildActivity(MainActivityPtg.class).setup().get();
        ListView drawer = activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i).equals("Pelayanan SISI")) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
        fragment = (IxretroFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Like waitUntil, but lets the main looper's clock run so the timers fire. */
    private static void runUntil(BooleanSupplier condition) {
        // Each pass advances the looper clock 200 ms, so a timer due in one second fires by the
        // fifth pass. The ten-second limit is wall-clock time, so looper time can run much further
        // before the loop fails. Unlike waitUntil, it checks the condition before it pumps the
        // looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Returns the column of the first row where the where column equals value, or null when no row
     * matches; only value is bound, while table, column and where are joined into the SQL text.
     */
    private static String field(String table, String column, String where, String value) {
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT " + column + " FROM " + table + " WHERE " + where + " = ?", new String[]{value});
        return cursor.moveToFirst() ? cursor.getString(0) : null;
    }

    private void search(String text) {
        // Goes through the same path as a user: the text first, then a click on btn_cari.
        fragment.searchInput.setText(text);
        fragment.getView().findViewById(R.id.btn_cari).performClick();
    }

    private void select(int position) {
        ListView list = fragment.listView;
        // Clicks a saved entry in listView with a fresh adapter view; the upload, edit and delete
        // tests pick row 0 this way before using the buttons.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void oneMatchIsAddedOnceWithItsCows() {
        open();
        // A search for 1001 finds one member, who is added at once along with that member's owner
        // and sys_Sapi rows.
        search("1001");
        // Uses runUntil because the steps wait on looper timers; both STATUS_DOWNLOAD at 0 and the
        // owner row must be present.
        runUntil(() -> "0".equals(field("sys_Pelayanan_Sisi", "STATUS_DOWNLOAD", "REG_COM", "1001"))
                && field("sys_Pemilik_Sapi", "NAMA", "REG_COM", "1001") != null);
        assertEquals("SITI AMINAH", field("sys_Pelayanan_Sisi", "NAMA", "REG_COM", "1001"));
        assertEquals(2, SapiDatabaseHelper.querySapiBy("REG_COM", "1001").getCount());
        assertEquals("JBG-0102", field("sys_Sapi", "TELINGA", "IDSapi", "1001-02-JBG"));
        assertEquals(1, fragment.listView.getAdapter().getCount());

        // Searching the same REG_COM again only shows a toast; the table still has one row.
        search("1001");
        waitUntil(() -> "REG COM PETERNAK SUDAH ADA DALAM LIST".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_Pelayanan_Sisi", null).getCount());
    }

    @Test
    public void noMatchRunsTheProgressAndSeveralAreListed() {
        open();
        // zzz matches nobody: a toast appears, the progress bar reaches 100 and progressValue
        // drops back to 0.
        search("zzz");
        waitUntil(() -> "Data anggota tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> fragment.progressBar.getProgress() == 100 && fragment.progressValue == 0);

        // The search text a matches two members, so they go to searchListView for picking instead
        // of being added; picking position 1 adds 1002.
        search("a");
        waitUntil(() -> fragment.searchListView.getAdapter() != null);
        ListView results = fragment.searchListView;
        assertEquals(2, results.getAdapter().getCount());
        results.performItemClick(results.getAdapter().getView(1, null, results), 1, 1);
        waitUntil(() -> field("sys_Pelayanan_Sisi", "NAMA", "REG_COM", "1002") != null);
        assertEquals("BUDI SANTOSO", field("sys_Pelayanan_Sisi", "NAMA", "REG_COM", "1002"));
    }

    /**
     * Seeds member 1001 with an owner row, one sys_Sapi row, two identifications, one event and
     * one BCS entry of 3 for 1001-01-JBG, and sets STATUS_PELAYANAN to 1.
     */
    private void seedServedMember() {
        SapiDatabaseHelper.insertPelayananSisi("1001", "SITI AMINAH");
        ContentValues owner = new ContentValues();
        owner.put("REG_COM", "1001");
        SapiDatabaseHelper.database.insert("sys_Pemilik_Sapi", null, owner);
        // The same ContentValues still holds REG_COM 1001, so the sys_Sapi row gets both columns.
        owner.put("IDSapi", "1001-01-JBG");
        SapiDatabaseHelper.database.insert("sys_Sapi", null, owner);
        SapiDatabaseHelper.insertIdentifikasi("7-20261201-080000-27", "1001", "SITI AMINAH", "JBG-0301-JBG", "IB", "Bunting", "FH", "Laktasi",
                "1001-01-JBG", "FH-0012", "2026.01.05", "2026.12.01", "2026.12.01", "08:00:00", "PTG 07");
        SapiDatabaseHelper.insertIdentifikasi("7-20261201-090000-27", "1001", "SITI AMINAH", "JBG-0302-JBG", "IB", "Kosong", "FH", "Kering",
                "1001-01-JBG", "FH-0012", "2026.02.05", "2026.12.01", "2026.12.01", "09:00:00", "PTG 07");
        SapiDatabaseHelper.insertEvent("1001-01-JBG", "2026.12.01", "10:00:00", "01 Desember 2026-10.00", "PTG 07", "sehat");
        SapiDatabaseHelper.insertBcs("1001-01-JBG", "7-20261201-100000-bcs", "3");
        SapiDatabaseHelper.updatePelayananSisiField("1001", "STATUS_PELAYANAN", "1");
    }

    @Test
    public void uploadSendsIdentificationsAndEventsAndMarksTheMemberDone() throws Exception {
        seedServedMember();
        open();
        // The upload acts on the entry chosen here.
        select(0);
        fragment.uploadButton.performClick();
        // When both uploads succeed STATUS_UPLOAD ends at 3; the next test expects 4 when the
        // event upload fails.
        runUntil(() -> "3".equals(field("sys_Pelayanan_Sisi", "STATUS_UPLOAD", "REG_COM", "1001")));
        // Each sent row gets Status 1; identifications get a Sender ending in NAMA_SINGKAT, events
        // one ending in their IDSapi.
        assertEquals("1", field("Sapi_IDENTIFIKASI", "Status", "IDEvent", "7-20261201-080000-27"));
        assertEquals("1", field("Sapi_IDENTIFIKASI", "Status", "IDEvent", "7-20261201-090000-27"));
        assertTrue(field("Sapi_IDENTIFIKASI", "Sender", "IDEvent", "7-20261201-090000-27").endsWith("-PTG 07"));
        assertEquals("1", field("Sapi_EVENT", "Status", "IDSapi", "1001-01-JBG"));
        assertTrue(field("Sapi_EVENT", "Sender", "IDSapi", "1001-01-JBG").endsWith("-1001-01-JBG"));
        // The server received both identifications and one event, whose Sapi_BCS is a JSON array
        // sent as a string.
        assertEquals(2, server.data.getJSONArray("identifikasi_sisi").length());
        JSONObject event = server.data.getJSONArray("event_sisi").getJSONObject(0);
        assertEquals("1001", event.getString("REG_COM"));
        assertEquals("3", new org.json.JSONArray(event.getString("Sapi_BCS")).getJSONObject(0).getString("BCS"));
    }

    @Test
    public void unreadableAnswerCountsAsSentButAFailedEventUploadMarksFour() throws Exception {
        // A plain OK that is not JSON still marks the identifications as sent. The throwing event
        // handler leaves the event at Status 0 and STATUS_UPLOAD at 4, and shows a toast.
        server.handle("upload_identifikasi", form -> "OK");
        server.handle("upload_event", form -> {
            throw new Exception("server down");
        });
        seedServedMember();
        open();
        select(0);
        fragment.uploadButton.performClick();
        runUntil(() -> "4".equals(field("sys_Pelayanan_Sisi", "STATUS_UPLOAD", "REG_COM", "1001")));
        assertEquals("1", field("Sapi_IDENTIFIKASI", "Status", "IDEvent", "7-20261201-080000-27"));
        assertEquals("0", field("Sapi_EVENT", "Status", "IDSapi", "1001-01-JBG"));
        assertEquals("responseFromServerError", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEntryLeadsToTheServiceForms() {
        seedServedMember();
        open();
        select(0);
        // Selecting an entry stores its REG_COM in the static MainActivityPtg.regcomAnggota, the
        // same step CowListTest uses to choose whose records are listed.
        assertEquals("1001", MainActivityPtg.regcomAnggota);
        fragment.editButton.performClick();
        // The edit button opens a list dialog; item 1 starts IxretroIdentifikasiActivity, which
        // the test checks through the next started intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(IxretroIdentifikasiActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteNeedsThePassword() {
        seedServedMember();
        open();
        select(0);
        fragment.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the password field itself.
        EditText password = (EditText) shadowOf(dialog).getView();
        password.setText("salah");
        // A wrong password sets an error on the field but keeps the dialog open and the row in
        // place, so this button does not close the dialog on its own.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> password.getError() != null);
        assertEquals("Password Salah", password.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals("SITI AMINAH", field("sys_Pelayanan_Sisi", "NAMA", "REG_COM", "1001"));

        fragment.deleteButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("dsokansisi");
        // The right password deletes the entry, empties the list and closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for field to return null, which means the row is gone.
        waitUntil(() -> field("sys_Pelayanan_Sisi", "NAMA", "REG_COM", "1001") == null);
        assertEquals(0, fragment.listView.getAdapter().getCount());
        assertFalse(dialog.isShowing());
    }
}
