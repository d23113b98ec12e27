/*
 * Lets a member change the name, address and city stored in their sys_account row. onCreate opens
 * the database helper, loads the row whose REG_COM arrived as an extra into four static fields and
 * fills the form; the save button writes the three editable fields back with an update keyed by
 * REG_COM. Saving, the up arrow and the back key all start ProfilActivity and finish this screen,
 * so the profile is rebuilt from the database after an edit. REG_COM is shown in a TextView and
 * cannot be edited.
 */
package com.sydevo.mobile.profile;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;

import app.database.SapiDatabaseHelper;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class EditBiodataActiviy extends AppCompatActivity implements View.OnClickListener{
    public TextView regComView;
    public EditText namaEdit;
    public EditText alamatEdit;
    public EditText kotaEdit;

    public SapiDatabaseHelper accountDb;
    public Cursor cursor;
    /**
     * Static, so values loaded by one instance remain visible to the next until its onCreate
     * clears and reloads them; the back and up handlers take regCom from here.
     */
    public static String regCom, nama, alamat, kota;

    @Override
    public void onClick(View v) {
        //Mengambil isi form biodata
        String regCom = regComView.getText().toString();
        // These locals shadow the static fields of the same names, so the update writes what is
        // currently on screen, not what onCreate loaded.
        String nama = namaEdit.getText().toString();
        String alamat = alamatEdit.getText().toString();
        String kota= kotaEdit.getText().toString();

        // Only the save button is handled; any other view id matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.btnSaveEditBiodata:
                //Simpan perubahan biodata ke tabel sys_account
                ContentValues values = new ContentValues();
                values.put("NAMA", nama);
                values.put("ALAMAT", alamat);
                values.put("KOTA", kota);
                // REG_COM is bound as a parameter, so quotes in it cannot change the WHERE clause.
                // A REG_COM with no matching row updates nothing, and no message is shown. The
                // write goes through the static database field, not accountDb.
                SapiDatabaseHelper.database.update("sys_account", values, "REG_COM = ?", new String[]{String.valueOf(regCom)});
                //Kembali ke halaman profil
                Intent intent = new Intent(this, ProfilActivity.class);
                // ProfilActivity looks the member up by the REG_COM kept in shared preferences, so
                // this extra does not decide which account it shows.
                intent.putExtra("REG_COM", regCom);
                startActivity(intent);
                // Finishing keeps the edit screen off the back stack, so pressing back on the
                // refreshed profile does not return here.
                finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbiodata);
        Toolbar toolbar = findViewById(R.id.toolbarq);

        //Inisialisasi TextView untuk input data
        namaEdit = findViewById(R.id.isi_nama_lengkap);
        alamatEdit = findViewById(R.id.isi_alamat);
        kotaEdit = findViewById(R.id.isi_kota);
        regComView = findViewById(R.id.isi_reg_com);

        //Set onclick listener to the button
        Button saveButton = findViewById(R.id.btnSaveEditBiodata);
        saveButton.setOnClickListener(this);

        //Load database
        try{
            // SQLCipher's native libraries must be loaded before any database is opened; an
            // exception here is only printed and onCreate carries on to the query.
            SQLiteDatabase.loadLibs(this);
            accountDb = SapiDatabaseHelper.getInstance(this, MainActivityAgt.serverId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String passUser = getIntent().getStringExtra("REG_COM");
        // The lookup is a static helper call that does not go through the accountDb instance
        // obtained above.
        cursor = SapiDatabaseHelper.queryAccountByRegCom(passUser);
        // The static fields are cleared first, so if no row matches the form stays empty rather
        // than showing, and saving under, an earlier instance's values.
        regCom = nama = alamat = kota = null;
        if (cursor.moveToFirst()) {
            //REG_COM
            regCom = cursor.getString(cursor.getColumnIndex("REG_COM"));
            //NAMA
            nama = cursor.getString(cursor.getColumnIndex("NAMA"));
            //ALAMAT
            alamat = cursor.getString(cursor.getColumnIndex("ALAMAT"));
            //KOTA
            kota = cursor.getString(cursor.getColumnIndex("KOTA"));
        }
        cursor.close();

        //set data
        regComView.setText(regCom);
        namaEdit.setText(nama);
        alamatEdit.setText(alamat);
        kotaEdit.setText(kota);

        // Setting toolbar
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setTitle("EDIT BIODATA");
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId() ) {
            case android.R.id.home :
                // Up and back start a new ProfilActivity instead of returning to one, because
                // ProfilActivity finished itself when it opened this screen.
                Intent intent = new Intent(this, ProfilActivity.class);
                intent.putExtra("REG_COM", regCom);
                startActivity(intent);
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, ProfilActivity.class);
        intent.putExtra("REG_COM", regCom);
        startActivity(intent);
        finish();
    }

    /**
     * Handles request code 1 for READ_PHONE_STATE. When the first result is granted, it checks the
     * permission again and asks once more if it is still not held; otherwise it reads the
     * TelephonyManager device id and obtains the helper again with that id instead of
     * MainActivityAgt.serverId. A denial or an empty result shows a toast asking for the phone
     * permission.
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
