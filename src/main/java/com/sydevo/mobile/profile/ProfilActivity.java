/*
 * Shows the logged-in member's full biodata from the local SQLCipher account table and leads to
 * the edit and change-password screens. onCreate opens the database helper, reads REG_COM and the
 * user status from shared preferences, loads the matching sys_account row into static fields,
 * decodes the Base64 photo and fills the views. The menu hides change password for ADMIN and
 * PETUGAS users. Each menu choice and the back key start another screen and finish this one, so
 * coming back always reads the database again.
 */
package com.sydevo.mobile.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.setting.GantiPassActivity;

import java.io.ByteArrayOutputStream;

import app.database.SapiDatabaseHelper;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class ProfilActivity extends AppCompatActivity {
    public TextView regComView, userProfileNameView;
    public TextView namaView, nikView, alamatView, kelurahanView,
            kecamatanView, kabupatenView, kotaView, wilView, kodePosView;
    public ImageView photoView;
    /**
     * Static and shared across instances; onCreate must set statusUser before onCreateOptionsMenu
     * reads it, and savedRegCom is the key later passed to the edit screen.
     */
    public static String regCom, nama, alamat, kodePos, wil, ketWil, nik,
            statusUser, kelurahan, kecamatan, kabupaten, kota, foto, savedRegCom;
    public Cursor cursor;
    public SharedPreferences prefs;
    public SapiDatabaseHelper accountDb;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        //region INISIALISASI
        // Bind XML layout ke class ini
        Toolbar toolbar = findViewById(R.id.toolbarq);

        //Load database
        try{
            // The native SQLCipher libraries are loaded before the helper is obtained; any
            // exception is only printed.
            SQLiteDatabase.loadLibs(this);
            accountDb = SapiDatabaseHelper.getInstance(this, MainActivityAgt.serverId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Network connectivity identifier
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        //Inisialisasi TextView untuk menampilkan isi biodata
        regComView = findViewById(R.id.isi_reg_com);
        namaView = findViewById(R.id.isi_nama_lengkap);
        userProfileNameView = findViewById(R.id.user_profile_name);
        nikView = findViewById(R.id.isi_nik);
        alamatView = findViewById(R.id.isi_alamat);
        kelurahanView = findViewById(R.id.isi_kelurahan);
        kecamatanView = findViewById(R.id.isi_kecamatan);
        kabupatenView = findViewById(R.id.isi_kabupaten);
        kotaView = findViewById(R.id.isi_kota);
        kodePosView = findViewById(R.id.isi_kode_pos);
        wilView = findViewById(R.id.isi_wil);
        photoView = findViewById(R.id.user_profile_photo);
        //endregion
        //region TOOLBAR SETTING
        // Setting toolbar
        setSupportActionBar( toolbar );

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setTitle("Biodata");
        if(actionBar != null){
            // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //endregion

        prefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);

        //Calling saved shared saved shared preference reg com
        savedRegCom = prefs.getString("REG_COM", null);
        String userName = prefs.getString("NAMA_SINGKAT", null);
        String userLevel = prefs.getString("STATUS_USER", null);
        // The menu's role check uses STATUS_USER from preferences, not the STATUS column of the
        // row read below.
        statusUser = userLevel;

        // The account is chosen by the REG_COM stored in preferences and no intent extra is read,
        // so every screen that starts this one shows the same logged-in member.
        cursor = SapiDatabaseHelper.queryAccountByRegCom(savedRegCom);
        // The static fields are cleared first, so with no matching row the screen shows no data
        // rather than an earlier member's.
        regCom = nama = nik = alamat = kelurahan = kecamatan = kabupaten = kodePos = kota = foto = wil = ketWil = null;
        if (cursor.moveToFirst()) {
            //REG_COM
            regCom = cursor.getString(cursor.getColumnIndex("REG_COM"));
            //NAMA
            nama = cursor.getString(cursor.getColumnIndex("NAMA"));
            //NIK
            nik = cursor.getString(cursor.getColumnIndex("NIK"));
            //ALAMAT
            alamat = cursor.getString(cursor.getColumnIndex("ALAMAT"));
            //KELURAHAN
            kelurahan = cursor.getString(cursor.getColumnIndex("KELURAHAN"));
            //KECAMATAN
            kecamatan = cursor.getString(cursor.getColumnIndex("KECAMATAN"));
            //KABUPATEN
            kabupaten = cursor.getString(cursor.getColumnIndex("KABUPATEN"));
            //KODEPOS
            kodePos = cursor.getString(cursor.getColumnIndex("KODEPOS"));
            //KOTA
            kota = cursor.getString(cursor.getColumnIndex("KOTA"));
            //STATUS
            cursor.getString(cursor.getColumnIndex("STATUS"));
            //FOTO DB
            foto = cursor.getString(cursor.getColumnIndex("FOTO"));
            //WILAYAH
            wil = cursor.getString(cursor.getColumnIndex("WIL"));
            //KETERANGAN WILAYAH
            ketWil = cursor.getString(cursor.getColumnIndex("KET_WIL"));
        }
        // The cursor is closed once the row has been copied; every later step uses only the static
        // fields.
        cursor.close();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] b = baos.toByteArray();
        //Konversi BLOB ke Bitmap
        byte[] bytarray = Base64.decode(foto == null ? "" : foto, Base64.DEFAULT);
        // FOTO is Base64 text. decodeByteArray yields null for bytes it cannot parse as an image
        // (or for no FOTO at all), and the photo view is then left empty.
        final Bitmap bmimage = BitmapFactory.decodeByteArray(bytarray, 0, bytarray.length);

        //Menampilkan di layar hape
        regComView.setText(regCom);
        namaView.setText(nama);
        // The name fills both its field row and the header beside the photo.
        userProfileNameView.setText(nama);
        nikView.setText(nik);
        alamatView.setText(alamat);
        kelurahanView.setText(kelurahan);
        kecamatanView.setText(kecamatan);
        kabupatenView.setText(kabupaten);
        kotaView.setText(kota);
        // The column can be NULL or hold the literal text "null", meaning no description, and then
        // only the code is shown. The comparison is case-sensitive.
        String ketWilTrue = "null";
        if(ketWil == null || ketWil.equals(ketWilTrue)){
            wilView.setText(wil);
        } else {
            // Code first, then the description: WIL "W01" and KET_WIL "Utara" give "W01 ( Utara )
            // ", with a trailing space.
            wilView.setText(wil+" ( "+ketWil+" ) ");
        }
        kodePosView.setText(kodePos);
        photoView.setImageBitmap(bmimage);
    }

    /**
     * Each choice starts its target and then finishes this screen. Up opens MainActivityAgt with
     * the slide_in_left and slide_out_right pair, change password opens GantiPassActivity with the
     * mirrored pair, and edit opens EditBiodataActiviy with savedRegCom as its REG_COM extra.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId() ) {
            case android.R.id.home :
                Intent intent = new Intent(this, MainActivityAgt.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
                return true;
            case R.id.gntiPswd:
                Intent intent2 = new Intent(this, GantiPassActivity.class); //Intent siaps go to editpassactivity
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish();
                return true;
            case R.id.editBiodata:
                // No transition is overridden here, so the default activity animation applies.
                startActivity(new Intent(this, EditBiodataActiviy.class).putExtra("REG_COM", savedRegCom));
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the menu from setting_biodata and reads statusUser, which onCreate has filled. The
     * match against ADMIN or PETUGAS is exact and case-sensitive, and for either value the
     * change-password item is hidden.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.setting_biodata, menu);
        String adminDb = "ADMIN";
        String petugasDb = "PETUGAS";
        if(statusUser.equals(adminDb) || statusUser.equals(petugasDb)){
            MenuItem gnTi = menu.findItem(R.id.gntiPswd);
            gnTi.setVisible(false);
        }
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back works like the up arrow: it opens MainActivityAgt with the same slide pair and
        // finishes, rather than returning to whatever screen lies beneath.
        Intent intent = new Intent(this, MainActivityAgt.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * Request code 1 covers READ_PHONE_STATE. When the first result is granted it checks the
     * permission again and asks once more with code 1 if it is still not held; otherwise it takes
     * the TelephonyManager device id, loads the SQLCipher libraries and obtains the helper again,
     * keyed by that id. A denial or an empty result shows a toast asking for phone access, and
     * other request codes are ignored.
     */
    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] premissions, int[] grantResults) {
        switch (requestCode)
        {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    } else {
                        TelephonyManager manager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
                        String Name = manager.getDeviceId();

                        SQLiteDatabase.loadLibs(this);
                        accountDb = SapiDatabaseHelper.getInstance(this, Name);
                    }
                }
                else {
                    Toast.makeText(this, "Tolong beri izin baca telepon untuk terhubung ke server", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
