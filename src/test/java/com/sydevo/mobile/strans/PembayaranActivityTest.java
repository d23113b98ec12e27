/*
 * Tests the pay and receive-payment screens. start stores the member's own REG_COM 1001, fills the
 * other member's REG_COM, an amount of 25000 and the note "pakan", then presses pay. The screen is
 * expected to look up the other member, show that member's name in a PIN dialog and, once the PIN
 * is accepted, add an entry to the server's payments array. The receiving screen is driven through
 * the same helper because it is a PembayaranActivity subclass, but it records the transfer in the
 * opposite direction. dialogSaying polls until the latest alert shows a given message, because
 * replies arrive asynchronously.
 */
package com.sydevo.mobile.strans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;

import app.pinjaman.PinjamanTest;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import support.AppTest;

public class PembayaranActivityTest extends AppTest {

    private PembayaranActivity start(Class<? extends PembayaranActivity> type, String regCom) {
        return start(type, new Intent(), regCom);
    }

    /** Starts the screen and asks for the member of the REG_COM. */
    private PembayaranActivity start(Class<? extends PembayaranActivity> type, Intent intent, String regCom) {
        // This REG_COM is the payer (DARI) on the pay screen and the recipient (KE) on the receive
        // screen.
        prefs.edit().putString("REG_COM", "1001").commit();
        PembayaranActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        activity.regComInput.setText(regCom);
        activity.nominalInput.setText("25000");
        activity.keteranganInput.setText("pakan");
        activity.findViewById(R.id.btn_bayar).performClick();
        return activity;
    }

    /** The intent that the member's drawer entry starts. */
    private Intent fromMain(String entry, Class<?> type) {
        MainActivityAgt main = Robolectric.buildActivity(MainActivityAgt.class).setup().get();
        // Opens the drawer entry and checks that its intent targets the expected screen, so each
        // test also covers the menu wiring.
        PinjamanTest.open(main, R.array.menu_agt, entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AlertDialog dialogSaying(String message) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void enterPin(String nama, String pin) {
        AlertDialog dialog = dialogSaying(nama);
        ((EditText) shadowOf(dialog).getView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void paymentWithTheRightPinIsRecordedAndClearsTheForm() throws Exception {
        PembayaranActivity activity = start(PembayaranActivity.class, fromMain("Pembayaran", PembayaranActivity.class), "1002");
        enterPin("BUDI SANTOSO", "123456");
        dialogSaying("Pembayaran berhasil").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject paid = server.data.getJSONArray("payments").getJSONObject(0);
        assertEquals("1001>1002 25000 pakan", paid.getString("DARI") + ">" + paid.getString("KE") + " "
                + paid.getString("NOMINAL") + " " + paid.getString("KETERANGAN"));
        // The three fields are joined into one string, so an empty result means every field was
        // cleared.
        assertEquals("", activity.regComInput.getText().toString() + activity.nominalInput.getText() + activity.keteranganInput.getText());

        activity.regComInput.setText("1002");
        activity.findViewById(R.id.btn_bayar).performClick();
        // An empty PIN must be rejected, leaving the single earlier payment as the only one.
        enterPin("BUDI SANTOSO", "");
        dialogSaying("PIN salah");
        assertEquals(1, server.data.getJSONArray("payments").length());
    }

    @Test
    public void receivingTakesThePayersPin() throws Exception {
        start(TerimaPembayaranActivity.class, fromMain("Terima Pembayaran", TerimaPembayaranActivity.class), "1002");
        enterPin("BUDI SANTOSO", "654321");
        dialogSaying("Pembayaran berhasil");
        JSONObject paid = server.data.getJSONArray("payments").getJSONObject(0);
        // On the receive screen the entered member pays the member whose REG_COM is stored in the
        // preferences.
        assertEquals("1002>1001", paid.getString("DARI") + ">" + paid.getString("KE"));
    }

    @Test
    public void wrongPinRecordsNothingAndKeepsTheForm() throws Exception {
        PembayaranActivity activity = start(PembayaranActivity.class, "1002");
        enterPin("BUDI SANTOSO", "000000");
        dialogSaying("PIN salah").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.data.getJSONArray("payments").length());
        assertEquals("1002", activity.regComInput.getText().toString());
    }

    @Test
    public void unknownMemberShowsTheServersMessage() {
        PembayaranActivity activity = start(PembayaranActivity.class, "9999");
        dialogSaying("REG_COM tidak terdaftar");
        // An error reply must also close the progress dialog.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void replyWithoutTheNameClosesTheProgressAndSaysSo() {
        // The server is told to answer success without a name. Both screen types must then close
        // the progress dialog and show a separate alert.
        server.handle("cek_reg_com", form -> new JSONObject().put("success", 1));
        for (Class<? extends PembayaranActivity> type : Arrays.asList(PembayaranActivity.class, TerimaPembayaranActivity.class)) {
            PembayaranActivity activity = start(type, "1002");
            waitUntil(() -> !activity.progressDialog.isShowing());
            // assertNotSame shows that a newer alert replaced the progress dialog as the latest
            // one.
            assertNotSame(activity.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
    }

    @Test
    public void serverErrorClosesTheProgress() {
        // Pointing the base URL at an unhandled path makes the request fail. The progress dialog
        // closes and stays the latest alert, so no other alert follows.
        prefs.edit().putString("SERVER_UTAMA", server.base() + "tidak-ada/").commit();
        PembayaranActivity activity = start(PembayaranActivity.class, "1002");
        waitUntil(() -> !activity.progressDialog.isShowing());
        assertSame(activity.progressDialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
