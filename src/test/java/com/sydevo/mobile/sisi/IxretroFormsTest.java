/*
 * Tests the cow service forms: the entry form IxretroActivity, its edit counterpart
 * IxretroEditActivity opened from the served-cow list, and the QR scanner that opens the entry
 * form. seed sets the static officer id and short name on MainActivityPtg, opens the database
 * under that id and fills one owner, one cow and the lookup tables. The helpers act as a user
 * would: enterCow types an id into the help dialog, pickFirst searches a lookup dialog and taps
 * the first hit, and press and clickRow idle the main looper after each click so posted work
 * finishes before the next step. Saved results are read back with plain SQL through one.
 */
package com.sydevo.mobile.sisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import app.database.SapiDatabaseHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

public class IxretroFormsTest extends AppTest {

    @Before
    public void seed() {
        MainActivityPtg.idServer = "kunci";
        // The short name is what the saved event's Petugas column is expected to hold.
        MainActivityPtg.namaSingkat = "PTG 07";
        SQLiteDatabase.loadLibs(app);
        // The database name matches idServer above.
        SapiDatabaseHelper.getInstance(app, "kunci");
        row("sys_Pemilik_Sapi", "REG_COM", "R1", "NAMA", "Budi", "ALAMAT", "Jl. Susu 1", "WIL", "P01", "KEL", "K1");
        // The stored IB count of 2 is the value the form is expected to advance to 3 when IB is
        // ticked.
        row("sys_Sapi", "IDSapi", "A1-JBG", "REG_COM", "R1", "IDSAPIIBU", "I9-JBG", "IDSAPIBAPAK", "B9", "JUMLAH_IB", "2", "ID_BAPAK", "B9");
        // The owner starts with STATUS_PELAYANAN 0, and the first test expects 1 after saving.
        row("sys_Pelayanan_Sisi", "REG_COM", "R1", "NAMA", "Budi", "STATUS_PELAYANAN", "0");
        // There are two BCS values, so choosing spinner position 1 is expected to save 3 rather
        // than 2.
        row("sys_Sapi_BCS", "NoBCS", "2");
        row("sys_Sapi_BCS", "NoBCS", "3");
        row("sys_Sapi_STATUS_KESEHATAN", "NamaStatusKesehatan", "Sakit");
        row("sys_Sapi_METODA_PENGOBATAN", "IdMetodaPengobatan", "M1", "MetodaPengobatan", "Injeksi");
        row("sys_Sapi_OBAT", "IdObat", "O1", "NamaObat", "Penisilin");
        row("sys_Sapi_PEJANTAN", "NoPejantan", "PJ1", "NamaPejantan", "Jago");
        row("sys_Sapi_PENYAKIT", "IdKasus", "K1", "KasusPenyakit", "Mastitis");
        // There are two abortus causes, so setSelection(1) in the first test lands on a different
        // entry from the default.
        row("sys_Sapi_PENYEBAB_ABORTUS", "PenyebabAbortus", "Pilih Penyebab Abortus");
        row("sys_Sapi_PENYEBAB_ABORTUS", "PenyebabAbortus", "Infeksi");
    }

    @Test
    public void typedCowIsLoadedAndItsServicesAreSaved() {
        // Lower-case "a1" is expected to resolve to the stored id A1-JBG, along with the owner's
        // name and the mother's id.
        IxretroActivity form = typeCow("a1");
        assertEquals("A1-JBG", form.cowIdView.getText().toString());
        assertEquals("Budi", form.ownerNameView.getText().toString());
        assertEquals("I9-JBG", form.motherIdView.getText().toString());

        form.ibCheckBox.performClick();
        assertEquals("3", form.ibCountInput.getText().toString());
        // Opens the sire lookup. Searching "jag" matches the sire named Jago, whose number PJ1 is
        // later asserted in Sapi_IB.
        form.findViewById(R.id.btn_id_pejantan).performClick();
        pickFirst("jag");
        form.ibDoseInput.setText("1");

        form.ixretroCheckBox.performClick();
        form.findViewById(R.id.btn_diagnosa_ixretro).performClick();
        pickFirst("mast");
        // Opens the drug dialog. The steps below search "peni", add the drug, pick the first row,
        // enter a dose and confirm, which should leave exactly one row in the form's record list.
        form.ixretroButton.performClick();
        AlertDialog drugDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) drugDialog.findViewById(R.id.cari_nama_obat_ixretro)).setText("peni");
        drugDialog.findViewById(R.id.Btn_tambah_nama_obat).performClick();
        clickRow(drugDialog.findViewById(R.id.list_daftar_obat));
        ((EditText) drugDialog.findViewById(R.id.isi_dosis_ixretro)).setText("5 ml");
        press(drugDialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, form.recordListView.getAdapter().getCount());

        form.abortusCheckBox.performClick();
        form.abortusReasonSpinner.setSelection(1);
        form.gestationAgeInput.setText("4");
        form.abortusNoteInput.setText("demam");
        form.bcsSpinner.setSelection(1);

        // The confirmation message names the ticked sections in the order IB, IXRETRO, ABORTUS.
        // BCS is not in it even though a BCS value was chosen.
        form.saveButton.performClick();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pelayanan => IB, IXRETRO, ABORTUS", shadowOf(done).getMessage().toString());
        // Only confirming writes the records, so every query below runs after this click.
        press(done, AlertDialog.BUTTON_POSITIVE);

        assertEquals("PJ1", one("SELECT NoPejantan FROM Sapi_IB WHERE IDSapi = ?", "A1-JBG"));
        assertEquals("Mastitis|Sakit", one("SELECT IDKasus || '|' || StatusKesehatan FROM Sapi_PENGOBATAN WHERE IDSapi = ?", "A1-JBG"));
        // Drug rows are linked by SubIDEvent, "KES-" plus the cow id, not by IDSapi. Status reads
        // 1 after saving.
        assertEquals("Penisilin|M1|1", one("SELECT NamaObat || '|' || IDMetode || '|' || Status FROM Sapi_Detail_PENGOBATAN WHERE SubIDEvent = ?", "KES-A1-JBG"));
        assertEquals("demam", one("SELECT Komentar FROM Sapi_ABORTUS WHERE IDSapi = ?", "A1-JBG"));
        // The event id is "07-", eight digits, a dash, six digits and "-bcs". The pipe in the
        // regex is escaped because the query joins IDEvent and BCS with a literal pipe.
        assertTrue(one("SELECT IDEvent || '|' || BCS FROM Sapi_BCS WHERE IDSapi = ?", "A1-JBG").matches("07-\\d{8}-\\d{6}-bcs\\|3"));
        assertEquals("PTG 07", one("SELECT Petugas FROM Sapi_EVENT WHERE IDSapi = ?", "A1-JBG"));
        assertEquals("1", one("SELECT STATUS_PELAYANAN FROM sys_Pelayanan_Sisi WHERE REG_COM = ?", "R1"));
    }

    @Test
    public void servedOrUnknownCowsAreNotOpened() {
        // An event row for the cow makes the entry form treat it as already served.
        SapiDatabaseHelper.insertEvent("A1-JBG", "2026.12.01", "10:00:00", "01 December 2026-10.00", "PTG 07", "");
        IxretroActivity form = Robolectric.buildActivity(IxretroActivity.class).setup().get();
        enterCow(form, "A1-JBG");
        assertEquals("Sapi Sudah terlayani", shadowOf(form.alreadyRecordedDialog).getMessage().toString());
        enterCow(form, "X5");
        assertTrue(form.notFoundDialog.isShowing());
        // Neither the served id nor the unknown id may start a new form. One null from the
        // started-activity queue covers both attempts.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void sectionCheckedWithoutCowIsUncheckedAgain() {
        IxretroActivity form = Robolectric.buildActivity(IxretroActivity.class).setup().get();
        // Ticking any section before a cow is loaded should raise the empty-cow dialog, and
        // confirming it should leave the box unticked.
        form.pkbCheckBox.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Data SAPI masih kosong ", shadowOf(dialog).getMessage().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(form.pkbCheckBox.isChecked());
    }

    @Test
    public void treatmentWithoutDiagnosisIsNotReportedAsSaved() {
        IxretroActivity form = typeCow("A1");
        form.ixretroCheckBox.performClick();
        // Ticking treatment but choosing no diagnosis must produce the required-fields title
        // instead of the success message.
        form.saveButton.performClick();
        assertEquals("DATA Yang WAJIB DI Isi masih kosong", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void servedCowIsEditedWithOneRowPerTableAndDeleted() {
        // Seeds one row in each table for the cow, marks the drug row done and adds the event that
        // makes the cow appear in the served list.
        SapiDatabaseHelper.insertInseminasi("A1-JBG", "07-20261201-100000-21", "PJ1", "B1", "1", "3", "50000");
        SapiDatabaseHelper.insertPengobatan("A1-JBG", "07-20261201-100000-10", "Mastitis", "KES-A1-JBG", "Sakit");
        SapiDatabaseHelper.insertDetailPengobatan("KES-A1-JBG", "O1", "Penisilin", "5 ml", "M1");
        SapiDatabaseHelper.markDetailPengobatanDone("KES-A1-JBG");
        SapiDatabaseHelper.insertBcs("A1-JBG", "07-20261201-100000-bcs", "3");
        SapiDatabaseHelper.insertEvent("A1-JBG", "2026.12.01", "10:00:00", "01 December 2026-10.00", "PTG 07", "catatan");

        IxretroEditActivity edit = openServedCow();
        assertEquals("PJ1", edit.sireIdView.getText().toString());
        assertEquals("Mastitis", edit.diagnosisView.getText().toString());
        assertEquals(1, edit.recordList.getAdapter().getCount());
        // The date view shows only the stored display text before the dash, without the time part.
        assertEquals("01 December 2026", edit.dateView.getText().toString());
        assertEquals("3", edit.bcsSpinner.getSelectedItem());

        edit.dosageInput.setText("2");
        edit.saveButton.performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // After saving an edit, each table still holds exactly one row for the cow, so the save
        // replaces rows instead of adding new ones.
        for (String table : new String[]{"Sapi_IB", "Sapi_PENGOBATAN", "Sapi_BCS", "Sapi_EVENT"}) {
            assertEquals(table, "1", one("SELECT COUNT(*) FROM " + table + " WHERE IDSapi = ?", "A1-JBG"));
        }
        assertEquals("2", one("SELECT Dosis FROM Sapi_IB"));
        // After saving, the edit screen hands back to the served-cow list.
        assertEquals(DataSisiTerlayaniActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        // A new edit screen is opened because the first one already started the list activity.
        edit = openServedCow();
        edit.deleteButton.performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Delete must empty all five tables. Counts are taken without an IDSapi filter because the
        // drug table keys on SubIDEvent.
        for (String table : new String[]{"Sapi_IB", "Sapi_PENGOBATAN", "Sapi_Detail_PENGOBATAN", "Sapi_BCS", "Sapi_EVENT"}) {
            assertEquals(table, "0", one("SELECT COUNT(*) FROM " + table));
        }
    }

    @Test
    public void firstTreatmentOnTheEditFormKeepsItsHealthStatus() {
        SapiDatabaseHelper.insertEvent("A1-JBG", "2026.12.01", "10:00:00", "01 December 2026-10.00", "PTG 07", "");
        IxretroEditActivity edit = openServedCow();
        // This cow has no treatment row yet. Adding one from the edit form is expected to store
        // "Sakit", the only health status seeded.
        edit.ixretroCheck.performClick();
        edit.diagnosisView.setText("Mastitis");
        edit.saveButton.performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Sakit", one("SELECT StatusKesehatan FROM Sapi_PENGOBATAN WHERE IDSapi = ?", "A1-JBG"));
    }

    @Test
    public void birthDateIsPickedFromTheCalendar() {
        IxretroActivity form = typeCow("A1");
        form.birthCheckBox.performClick();
        form.birthDateButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 appears as 01 in the day-month-year text
        // asserted below.
        picker.updateDate(2026, 0, 5);
        press(picker, DatePickerDialog.BUTTON_POSITIVE);
        assertEquals("05-01-2026", form.birthDateView.getText().toString());
    }

    @Test
    public void drugRowIsEditedAndDeletedByLongPress() {
        SapiDatabaseHelper.insertPengobatan("A1-JBG", "07-20261201-100000-10", "Mastitis", "KES-A1-JBG", "Sakit");
        SapiDatabaseHelper.insertDetailPengobatan("KES-A1-JBG", "O1", "Penisilin", "5 ml", "M1");
        SapiDatabaseHelper.insertEvent("A1-JBG", "2026.12.01", "10:00:00", "01 December 2026-10.00", "PTG 07", "");
        IxretroEditActivity edit = openServedCow();
        ListView drugs = edit.recordList;
        // Calls the long-press listener for row 0 directly. Here the positive button of the first
        // dialog opens the drug editor; on the second long press the negative button leads to a
        // confirmation whose positive button deletes.
        drugs.getOnItemLongClickListener().onItemLongClick(drugs, drugs.getAdapter().getView(0, null, drugs), 0, 0);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog drugDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) drugDialog.findViewById(R.id.isi_dosis_ixretro)).setText("7 ml");
        press(drugDialog, AlertDialog.BUTTON_POSITIVE);
        // Editing the dose must keep the drug name and the method id unchanged.
        assertEquals("Penisilin|7 ml|M1", one("SELECT NamaObat || '|' || Dosis || '|' || IDMetode FROM Sapi_Detail_PENGOBATAN"));
        drugs.getOnItemLongClickListener().onItemLongClick(drugs, drugs.getAdapter().getView(0, null, drugs), 0, 0);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Both the shown list and the table must be empty, so the delete reaches the database as
        // well as the adapter.
        assertEquals(0, drugs.getAdapter().getCount());
        assertEquals("0", one("SELECT COUNT(*) FROM Sapi_Detail_PENGOBATAN"));
    }

    @Test
    public void scannedQrCodeLoadsThatCow() throws Exception {
        FullScannerIxretroActivity scanner = Robolectric.buildActivity(FullScannerIxretroActivity.class).setup().get();
        BitMatrix code = new QRCodeWriter().encode("A1-JBG", BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Same frame layout as the scanner test's helper: one byte per pixel, 0 for dark
                // and 255 for light, at index y*200+x.
                frame[y * 200 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        scanner.scanController.onPreviewFrame(frame, 200, 200);
        Intent next = shadowOf(scanner).getNextStartedActivity();
        IxretroActivity form = Robolectric.buildActivity(IxretroActivity.class, next).setup().get();
        assertEquals("A1-JBG", form.cowIdView.getText().toString());
        // Opening the form from a scan is expected to fill the date as well as the cow id.
        assertFalse(form.dateView.getText().toString().isEmpty());
    }

    /**
     * Entering an id in a blank form starts a second IxretroActivity through an intent. That
     * second instance is the one that shows the cow, so it is built and returned.
     */
    private IxretroActivity typeCow(String typed) {
        IxretroActivity blank = Robolectric.buildActivity(IxretroActivity.class).setup().get();
        enterCow(blank, typed);
        return Robolectric.buildActivity(IxretroActivity.class, shadowOf(blank).getNextStartedActivity()).setup().get();
    }

    private static void enterCow(IxretroActivity form, String typed) {
        // The help menu item opens the dialog where a cow id is typed.
        shadowOf(form).clickMenuItem(R.id.menu_bantuan);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.isi_id_sapi)).setText(typed);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    private IxretroEditActivity openServedCow() {
        DataSisiTerlayaniActivity served = Robolectric.buildActivity(DataSisiTerlayaniActivity.class).setup().get();
        // Takes the first child of the content root as the list, so this relies on the served-cow
        // screen placing a ListView there.
        clickRow((ListView) ((ViewGroup) served.findViewById(android.R.id.content)).getChildAt(0));
        return Robolectric.buildActivity(IxretroEditActivity.class, shadowOf(served).getNextStartedActivity()).setup().get();
    }

    private static void pickFirst(String search) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.cari_data)).setText(search);
        dialog.findViewById(R.id.Btn_cari).performClick();
        clickRow(dialog.findViewById(R.id.list_daftar));
    }

    private static void clickRow(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the arguments as column/value pairs and stores every value as a string. An odd count
     * would run past the end of the array.
     */
    private static void row(String table, String... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        SapiDatabaseHelper.database.insert(table, null, values);
    }

    private static String one(String sql, String... args) {
        Cursor cursor = SapiDatabaseHelper.database.rawQuery(sql, args);
        // Returns the first column of the first row, or null when the query matches nothing.
        return cursor.moveToFirst() ? cursor.getString(0) : null;
    }
}
