/*
 * Tests the cow identification entry and edit screens. Before each test, the ID_SERVER preference
 * and the MainActivityPtg statics select database "key" and officer "PTG07", each master table
 * gets one value for the spinners, and three members are added to the server's accounts, which the
 * owner search reads. Search tests use the search helper and wait for the results. Save tests read
 * the stored row back through queryIdentifikasiBy. Edit tests first store three cows across two
 * owners with storeCows, which shows which rows an edit or delete touches.
 */
package com.sydevo.mobile.sisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class IxretroIdentifikasiTest extends AppTest {

    @Before
    public void openDatabase() throws Exception {
        prefs.edit().putString("ID_SERVER", "key").commit();
        MainActivityPtg.idServer = "key";
        MainActivityPtg.namaSingkat = "PTG07";
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "key");
        // Each master table holds one value, and those values are expected on a saved row as
        // IDMetoda IB and IDStatusLaktasi KERING.
        lookup("sys_Sapi_METODA", "Metoda", "IB");
        lookup("sys_Sapi_STATUS_REPRODUKSI", "StatusReproduksi", "BUNTING");
        lookup("sys_Sapi_TYPE", "Tipe", "FH");
        lookup("sys_Sapi_STATUS_LAKTASI", "StatusLaktasi", "KERING");
        member("R-501", "WARSITO");
        // Two of the names contain "parjo", so that search yields a two-row list instead of
        // filling the owner directly.
        member("R-502", "PARJO MULYO");
        member("R-503", "PARJO SLAMET");
    }

    @Test
    public void searchWithOneMatchFillsTheOwner() {
        IxretroIdentifikasiActivity activity = Robolectric.buildActivity(IxretroIdentifikasiActivity.class).setup().get();
        // A search with exactly one match fills both owner fields and closes the dialog with no
        // list tap.
        AlertDialog dialog = search(activity.btnCari, "warsito");
        waitUntil(() -> activity.etPemilikId.getText().toString().equals("R-501"));
        assertEquals("WARSITO", activity.etNamaPemilik.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchWithSeveralListsThemAndATapPicksOne() {
        IxretroIdentifikasiActivity activity = Robolectric.buildActivity(IxretroIdentifikasiActivity.class).setup().get();
        AlertDialog dialog = search(activity.btnCari, "parjo");
        ListView list = dialog.findViewById(R.id.list_daftar);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is expected to be R-503, so tapping it fills that owner and closes the dialog.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("R-503", activity.etPemilikId.getText().toString());
        assertEquals("PARJO SLAMET", activity.etNamaPemilik.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchWithNoMatchShowsTheMessage() {
        IxretroIdentifikasiActivity activity = Robolectric.buildActivity(IxretroIdentifikasiActivity.class).setup().get();
        AlertDialog dialog = search(activity.btnCari, "tidak ada");
        waitUntil(() -> "Data anggota tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        // With no match the dialog stays open and the owner id stays empty.
        assertTrue(dialog.isShowing());
        assertEquals("", activity.etPemilikId.getText().toString());
    }

    @Test
    public void savedIdentificationIsStoredWithTheGeneratedId() {
        IxretroIdentifikasiActivity activity = Robolectric.buildActivity(IxretroIdentifikasiActivity.class).setup().get();
        activity.etPemilikId.setText("R-501");
        activity.etNamaPemilik.setText("WARSITO");
        // Lower-case "a12" is expected to be stored as A12-JBG.
        activity.etNoTelinga.setText("a12");
        activity.btnTanggalLahir.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 1 becomes 02 in the stored birth-date
        // text.
        picker.updateDate(2024, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnSimpan.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> row = row("A12-JBG");
        assertEquals("R-501", row.get("REG_COM"));
        assertEquals("IB", row.get("IDMetoda"));
        assertEquals("KERING", row.get("IDStatusLaktasi"));
        assertEquals("29-02-2024", row.get("TglLahir"));
        // The event id must be "07-", eight digits, a dash, six digits and "-27". The id is passed
        // as the failure message so a mismatch shows the actual value.
        assertTrue(row.get("IDEvent"), row.get("IDEvent").matches("07-\\d{8}-\\d{6}-27"));
        // TglKejadian holds four, two and two digits separated by dots.
        assertTrue(row.get("TglKejadian").matches("\\d{4}\\.\\d{2}\\.\\d{2}"));
        assertEquals("PTG07", row.get("Petugas"));
        // After a save the screen starts another instance of itself.
        assertEquals(IxretroIdentifikasiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editScreenSearchFillsTheOwner() {
        storeCows();
        IxretroIdentifikasiEditActivity activity = edit("A1-JBG");
        AlertDialog dialog = search(activity.searchButton, "warsito");
        waitUntil(() -> activity.ownerIdText.getText().toString().equals("R-501"));
        assertEquals("WARSITO", activity.ownerNameText.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void changingTheEarTagReplacesOnlyThatCow() {
        storeCows();
        IxretroIdentifikasiEditActivity activity = edit("A1-JBG");
        // Changing the ear tag from A1 to A3 must store A3-JBG, remove A1-JBG and leave the
        // owner's other cow and the second owner's cow untouched.
        activity.earTagEdit.setText("A3");
        activity.saveButton.performClick();
        confirm();

        assertEquals(null, row("A1-JBG"));
        assertEquals("R-1", row("A3-JBG").get("REG_COM"));
        assertEquals("R-1", row("A2-JBG").get("REG_COM"));
        assertEquals("R-2", row("B1-JBG").get("REG_COM"));
    }

    @Test
    public void changingTheOwnerKeepsTheNewOwnersCows() {
        storeCows();
        IxretroIdentifikasiEditActivity activity = edit("A1-JBG");
        // Changing the owner moves only A1-JBG to R-2. R-2's own cow B1-JBG must stay, and R-1
        // keeps A2-JBG.
        activity.ownerIdText.setText("R-2");
        activity.saveButton.performClick();
        confirm();

        assertEquals("R-2", row("A1-JBG").get("REG_COM"));
        assertEquals("R-2", row("B1-JBG").get("REG_COM"));
        assertEquals("R-1", row("A2-JBG").get("REG_COM"));
    }

    @Test
    public void deleteRemovesOnlyThatCow() {
        storeCows();
        IxretroIdentifikasiEditActivity activity = edit("A1-JBG");
        activity.deleteButton.performClick();
        confirm();

        assertEquals(null, row("A1-JBG"));
        assertEquals("R-1", row("A2-JBG").get("REG_COM"));
    }

    @Test
    public void saveWithAnEmptyMasterListIsRefused() {
        // Empties one master table. A save must then be refused with the toast and no confirmation
        // dialog.
        SapiDatabaseHelper.database.delete("sys_Sapi_METODA", null, null);
        IxretroIdentifikasiActivity activity = Robolectric.buildActivity(IxretroIdentifikasiActivity.class).setup().get();
        activity.etPemilikId.setText("R-501");
        activity.etNoTelinga.setText("a12");
        activity.btnSimpan.performClick();
        assertEquals("Data Metode, Type, Status Reproduksi atau Laktasi masih Kosong", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        storeCows();
        IxretroIdentifikasiEditActivity edit = edit("A1-JBG");
        edit.saveButton.performClick();
        // The edit screen's save must show its own toast, the second one in this test, and must
        // not start another screen.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void cowWithoutAStoredMethodIsSavedWithTheShownOne() {
        // The method is stored as null. Saving is expected to fill in IB, the only method in the
        // master table.
        SapiDatabaseHelper.insertIdentifikasi("E1", "R-1", "PEMILIK R-1", "A1-JBG", null, "BUNTING", "FH", "KERING", "", "",
                "01-01-2024", "01 Januari 2025-08.00", "2025.01.01", "08:00:00", "PTG07");
        edit("A1-JBG").saveButton.performClick();
        assertEquals("IB", row("A1-JBG").get("IDMetoda"));
    }

    private static void lookup(String table, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        SapiDatabaseHelper.database.insert(table, null, values);
    }

    private void member(String regCom, String nama) throws Exception {
        // Each member uses its REG_COM as the username and a fixed dummy password. NAMA is the
        // field the owner search is expected to match.
        server.data.getJSONArray("accounts").put(new JSONObject().put("USERNAME", regCom).put("PASSWORD", "x")
                .put("STATUS_USER", "ANGGOTA PENUH").put("REG_COM", regCom).put("NAMA", nama).put("ALAMAT", "JABUNG").put("KOTA", "MALANG"));
    }

    private static AlertDialog search(View button, String text) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.cari_data)).setText(text);
        dialog.findViewById(R.id.Btn_cari).performClick();
        return dialog;
    }

    private static void storeCows() {
        cow("E1", "R-1", "A1-JBG");
        cow("E2", "R-1", "A2-JBG");
        cow("E3", "R-2", "B1-JBG");
    }

    private static void cow(String event, String regCom, String idSapi) {
        // Only the event id, owner and cow id vary between stored cows. Every other column is
        // identical, and the owner name is derived from the owner id.
        SapiDatabaseHelper.insertIdentifikasi(event, regCom, "PEMILIK " + regCom, idSapi, "IB", "BUNTING", "FH", "KERING", "", "",
                "01-01-2024", "01 Januari 2025-08.00", "2025.01.01", "08:00:00", "PTG07");
    }

    private static IxretroIdentifikasiEditActivity edit(String idSapi) {
        Intent intent = new Intent().putExtra("ID_SAPI", idSapi);
        return Robolectric.buildActivity(IxretroIdentifikasiEditActivity.class, intent).setup().get();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, String> row(String idSapi) {
        // Returns null when the cow has no row. Otherwise it fails unless exactly one row exists,
        // which catches an edit that duplicates a cow instead of replacing it.
        Cursor cursor = SapiDatabaseHelper.queryIdentifikasiBy("IDSapi", idSapi);
        if (!cursor.moveToFirst()) {
            return null;
        }
        assertEquals(1, cursor.getCount());
        Map<String, String> row = new HashMap<>();
        for (String column : cursor.getColumnNames()) {
            row.put(column, cursor.getString(cursor.getColumnIndex(column)));
        }
        return row;
    }
}
