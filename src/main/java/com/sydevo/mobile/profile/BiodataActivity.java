/*
 * Shows one member's biodata, all of it handed over by the calling screen as Intent string extras,
 * without reading any database. onCreate binds the views, sets up the toolbar with an up arrow,
 * copies each extra into a static field, decodes the FOTO extra from Base64 into a bitmap and
 * writes everything into the views, then hides the linear9 layout. The maps button starts a map
 * search through onClick, and both the up arrow and the back key close the screen.
 */
package com.sydevo.mobile.profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sydevo.mobile.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class BiodataActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView regComView, userProfileNameView;
    public TextView namaView, nikView, alamatView, kelurahanView,
            kecamatanView, kabupatenView, kotaView, wilView, kodePosView;
    public ImageView photoView;
    /**
     * Static, so these values are shared by every instance in the process and are overwritten each
     * time onCreate runs; any extra the caller did not send is stored as null.
     */
    public static String regCom, nama, alamat, kodePos, wil, ketWil, nik, kelurahan, kecamatan, kabupaten, kota, foto;
    public ImageButton mapsButton;
    public LinearLayout contentLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biodata);
        //region INISIALISASI
        // Bind XML layout ke class ini
        Toolbar toolbar = findViewById(R.id.toolbarq);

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
        photoView = findViewById(R.id.user_profile_photo);
        mapsButton = findViewById(R.id.maps);
        wilView = findViewById(R.id.isi_wil);
        contentLayout = findViewById(R.id.linear9);
        //endregion
        //region TOOLBAR SETTING
        // Setting toolbar
        setSupportActionBar( toolbar );
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setTitle("Biodata Anggota");
        if(actionBar != null){
            // Enabling the up arrow makes its taps arrive in onOptionsItemSelected as
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //endregion

        //Set onClick listener untuk button map
        mapsButton.setOnClickListener(this);

        //Mengambil Biodata dari page sebelumnya
        String interact = getIntent().getStringExtra("REG_COM");
        regCom = getIntent().getStringExtra("REG_COM");
        nama = getIntent().getStringExtra("NAMA");
        nik = getIntent().getStringExtra("NIK");
        alamat = getIntent().getStringExtra("ALAMAT");
        kelurahan = getIntent().getStringExtra("KELURAHAN");
        kecamatan = getIntent().getStringExtra("KECAMATAN");
        kabupaten = getIntent().getStringExtra("KABUPATEN");
        kota = getIntent().getStringExtra("KOTA");
        kodePos = getIntent().getStringExtra("KODEPOS");
        String status = getIntent().getStringExtra("STATUS");
        foto = getIntent().getStringExtra("FOTO");
        wil = getIntent().getStringExtra("WIL");
        ketWil = getIntent().getStringExtra("KET_WIL");


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] b = baos.toByteArray();

        //Konversi BLOB ke Bitmap
        byte[] bytarray = Base64.decode(foto, Base64.DEFAULT);
        // FOTO holds the image file's bytes as Base64 text; BitmapFactory turns them back into a
        // Bitmap for the profile photo.
        Bitmap bmimage = BitmapFactory.decodeByteArray(bytarray, 0, bytarray.length);



        //Menampilkan di layar hape
        regComView.setText(regCom);
        namaView.setText(nama);
        userProfileNameView.setText(nama);
        nikView.setText(nik);
        alamatView.setText(alamat);
        kelurahanView.setText(kelurahan);
        kecamatanView.setText(kecamatan);
        kabupatenView.setText(kabupaten);
        kotaView.setText(kota);
        // Puts the region description first and the code in parentheses, with two spaces before
        // the bracket: KET_WIL "Utara" and WIL "W01" give "Utara  ( W01 )".
        wilView.setText(ketWil+"  ( "+wil+" )");
        kodePosView.setText(kodePos);
        photoView.setImageBitmap(bmimage);
        // linear9 is set to GONE on every load, so it takes no space and its content never shows
        // on this screen.
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // Both the back key and the toolbar up arrow end here and close this screen, returning to
        // whichever screen started it.
        super.onBackPressed();
        finish();
    }

    //Button untuk mengaktifkan google maps dengan lokasi koperasi
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.maps) {
            // A geo URI at 0,0 with a q parameter asks the map app to search for the query text
            // instead of centring on those coordinates.
            String geoUri = "geo:0.0,0.0?q=Contoh+Lokasi+Usaha";
            Uri location = Uri.parse(geoUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
            PackageManager packageManager = getPackageManager();
            List activities = packageManager.queryIntentActivities(mapIntent, 0);
            // queryIntentActivities lists the installed apps that can handle the geo intent; when
            // the list is empty the tap does nothing.
            boolean isIntentSafe = activities.size() > 0;
            if (isIntentSafe) {
                // Pinning the intent to the Google Maps package means only that app receives it.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        }
    }

    // Menciptakan tombol back pada tool bar dan action pada tombol tersebut yaitu kembali ke laman sebelumnya
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ) {
            // The up arrow goes through onBackPressed so it behaves exactly like the back key.
            case android.R.id.home : onBackPressed();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
