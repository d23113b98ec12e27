/*
 * Checks the member profile screens and password change under Robolectric. Setup signs in member
 * 1001, sets the static serverId to the same name it passes to getInstance, and inserts one
 * account row directly. The profile tests read that row back through ProfilActivity, and
 * BiodataActivity shows only intent extras. The edit test saves through EditBiodataActiviy and
 * opens the profile from the intent that follows. The password tests change the password in
 * GantiPassActivity, then check the server with login, which posts straight to its login endpoint.
 */
package com.sydevo.mobile.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.database.SapiDatabaseHelper;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.login.LoginActivity;
import com.sydevo.mobile.setting.GantiPassActivity;

import java.util.concurrent.atomic.AtomicInteger;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.common.ANRequest;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class ProfilTest extends AppTest {

    @Before
    public void signIn() {
        prefs.edit().putString("REG_COM", "1001").putString("STATUS_USER", "ANGGOTA PENUH").putBoolean("session_status", true).commit();
        // The activities use this static name, so it must match the database name passed to
        // getInstance below.
        MainActivityAgt.serverId = "key";
        SQLiteDatabase.loadLibs(app);
        SapiDatabaseHelper.getInstance(app, "key");
        ContentValues account = new ContentValues();
        account.put("REG_COM", "1001");
        account.put("NAMA", "SITI AMINAH");
        account.put("ALAMAT", "DUSUN KRAJAN");
        account.put("KOTA", "MALANG");
        account.put("FOTO", "");
        account.put("WIL", "01");
        account.put("KET_WIL", "JABUNG I");
        SapiDatabaseHelper.database.insert("sys_account", null, account);
    }

    @Test
    public void profileShowsTheStoredAccountAndItsMenuOpensTheEdit() {
        ProfilActivity activity = Robolectric.buildActivity(ProfilActivity.class).setup().get();
        assertEquals("SITI AMINAH", text(activity.namaView));
        assertEquals("MALANG", text(activity.kotaView));
        // With KET_WIL present, the area is shown as the code followed by the name in parentheses
        // and a trailing space.
        assertEquals("01 ( JABUNG I ) ", text(activity.wilView));

        shadowOf(activity).clickMenuItem(R.id.editBiodata);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditBiodataActiviy.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("REG_COM"));
    }

    @Test
    public void profileWithoutPhotoOrAreaNameShowsTheRest() {
        ContentValues none = new ContentValues();
        none.putNull("FOTO");
        none.putNull("KET_WIL");
        // Nulling FOTO and KET_WIL must not stop the profile from loading. The area then shows
        // only its code, "01".
        SapiDatabaseHelper.database.update("sys_account", none, "REG_COM = ?", new String[]{"1001"});
        ProfilActivity activity = Robolectric.buildActivity(ProfilActivity.class).setup().get();
        assertEquals("SITI AMINAH", text(activity.namaView));
        assertEquals("01", text(activity.wilView));
    }

    @Test
    public void biodataShowsTheFieldsItIsGiven() {
        // Biodata is built from intent extras alone. Its area text puts the name first and the
        // code in parentheses, "JABUNG II  ( 02 )".
        Intent intent = new Intent().putExtra("REG_COM", "1002").putExtra("NAMA", "BUDI SANTOSO").putExtra("FOTO", "")
                .putExtra("WIL", "02").putExtra("KET_WIL", "JABUNG II");
        BiodataActivity activity = Robolectric.buildActivity(BiodataActivity.class, intent).setup().get();
        assertEquals("1002", text(activity.regComView));
        assertEquals("BUDI SANTOSO", text(activity.userProfileNameView));
        assertEquals("JABUNG II  ( 02 )", text(activity.wilView));
    }

    @Test
    public void editedBiodataIsSavedAndShown() {
        Intent intent = new Intent().putExtra("REG_COM", "1001");
        EditBiodataActiviy edit = Robolectric.buildActivity(EditBiodataActiviy.class, intent).setup().get();
        edit.namaEdit.setText("SITI AMINAH S");
        edit.kotaEdit.setText("BATU");
        // Saving starts the next activity. The profile built from that intent must show the edited
        // name and city and keep the untouched address.
        edit.findViewById(R.id.btnSaveEditBiodata).performClick();

        Intent next = shadowOf(edit).getNextStartedActivity();
        ProfilActivity profile = Robolectric.buildActivity(ProfilActivity.class, next).setup().get();
        assertEquals("SITI AMINAH S", text(profile.namaView));
        assertEquals("BATU", text(profile.kotaView));
        assertEquals("DUSUN KRAJAN", text(profile.alamatView));
    }

    @Test
    public void passwordChangeLogsOutAndOnlyTheNewPasswordSignsIn() {
        // A successful change logs out: the session and REG_COM are cleared and login opens. After
        // that only the new password gets success 1.
        GantiPassActivity activity = changePassword("rahasia", "baru123");
        waitUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs.getString("REG_COM", null));
        assertFalse(prefs.getBoolean("session_status", true));
        assertEquals(1, login("1001", "baru123"));
        assertEquals(0, login("1001", "rahasia"));
    }

    @Test
    public void wrongOldPasswordShowsTheMessageAndStays() {
        // A wrong old password only shows the toast. The session stays and the old password still
        // signs in.
        GantiPassActivity activity = changePassword("salah", "baru123");
        waitUntil(() -> "Password lama salah".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("1001", prefs.getString("REG_COM", null));
        assertEquals(1, login("1001", "rahasia"));
    }

    private static GantiPassActivity changePassword(String oldPassword, String newPassword) {
        GantiPassActivity activity = Robolectric.buildActivity(GantiPassActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.password_lama)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.password_baru)).setText(newPassword);
        activity.findViewById(R.id.btn_ganti_password).performClick();
        return activity;
    }

    private int login(String username, String password) {
        // -1 means no answer yet. The wait ends when a response stores its success value, or when
        // an error stores -2.
        AtomicInteger success = new AtomicInteger(-1);
        ANRequest.post(server.base() + "login").addBodyParameter("username", username).addBodyParameter("password", password)
                .setTag("login").build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        success.set(response.optInt("success"));
                    }

                    @Override
                    public void onError(ANError error) {
                        success.set(-2);
                    }
                });
        waitUntil(() -> success.get() != -1);
        return success.get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
