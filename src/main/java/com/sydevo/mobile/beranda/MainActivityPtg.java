/*
 * Runs the officer's home screen. onCreate copies the session values into static fields, opens the
 * encrypted database through a static helper, sets up the toolbar, drawer toggle and drawer list,
 * and shows the home fragment. Requests go through post, which sends the officer's short name,
 * domain and device id and hands the answer to a listener the caller picks, here a
 * PtgResponseHandler with a mode. Master-data sync runs from a confirmation to
 * startSynchronization, which posts master_data with mode 2, and saveAlasanPotongKuku finishes it
 * by closing the progress. homeShown records whether the home fragment is on screen, so that Back
 * returns there before leaving.
 */
package com.sydevo.mobile.beranda;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;

import app.anggota.PeriodePtgFragment;
import app.beranda.BerandaFragmentPtg;
import app.beranda.MainDialogListener;
import app.beranda.PtgResponseHandler;
import app.beranda.SearchDialogListener;
import app.database.SapiDatabaseHelper;
import app.ui.ActivityHost;
import app.ui.AlertDialogBuilder;
import app.ui.DrawerToggle;

import ixretro.listeners.DaftarSapiFragment;
import ixretro.listeners.IxretroFragment;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import net.sqlcipher.database.SQLiteDatabase;

/** The officer's main screen: home fragment, drawer to the officer's screens, settings and master-data sync. */
public class MainActivityPtg extends ActivityHost implements AdapterView.OnItemClickListener {
    public static String idServer;
    public static String kodeDomain;
    /**
     * Unlike on the member screen, the database helper is static here, so other classes can reach
     * it without this activity.
     */
    public static SapiDatabaseHelper databaseHelper;
    public static int announcementCount;
    public static boolean homeShown;
    public static String namaSingkat;
    public static String statusUser;
    public static String regcomAnggota;
    public int successCode;
    public MenuItem notifMenuItem;
    public ProgressDialog progressDialog;
    public SharedPreferences sharedPrefs;
    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedPrefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        idServer = sharedPrefs.getString("ID_SERVER", null);
        kodeDomain = sharedPrefs.getString("KODE_DOMAIN", null);
        namaSingkat = sharedPrefs.getString("NAMA_SINGKAT", "");
        statusUser = sharedPrefs.getString("STATUS_USER", "");
        // The SQLCipher libraries must be loaded before getInstance opens the encrypted database.
        SQLiteDatabase.loadLibs(this);
        databaseHelper = SapiDatabaseHelper.getInstance(this, idServer);
        progressDialog = new ProgressDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        new DrawerToggle(this, drawerLayout, toolbar).syncState();
        ListView drawerList = findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.menu_ptg)));
        drawerList.setOnItemClickListener(this);
        replaceFragment(new BerandaFragmentPtg());
        // The first fragment is the home screen, so homeShown starts as true and Back from here
        // leaves the activity.
        homeShown = true;
    }

    /** Posts the officer's name, domain and device to the endpoint under the SERVER_UTAMA base. */
    public void post(String endpoint, JSONObjectRequestListener listener) {
        // The endpoint name doubles as the request tag, and the caller's listener receives the
        // JSON answer or the error.
        Api.post(this, endpoint)
                .addBodyParameter("NAMA_SINGKAT", namaSingkat)
                .addBodyParameter("KODE_DOMAIN", kodeDomain)
                .addBodyParameter("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
                .setTag(endpoint)
                .build()
                .getAsJSONObject(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        notifMenuItem = menu.findItem(R.id.notif);
        // PtgResponseHandler mode 0 takes the announcement and version answer. The request goes
        // out each time the options menu is created.
        post("pengumuman_versi", new PtgResponseHandler(this, 0));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notif) {
            startActivity(new Intent(this, com.sydevo.mobile.notification.PengumumanActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawerLayout.closeDrawers(false);
        // homeShown is cleared for every item and set again only for Beranda. Items that start
        // another activity clear it as well, so after returning, the first Back puts the home
        // fragment in place.
        homeShown = false;
        // Labels must stay equal to the menu_ptg entries; text with no case here only closes the
        // drawer.
        switch (((TextView) view).getText().toString()) {
            case "Beranda":
                replaceFragment(new BerandaFragmentPtg());
                homeShown = true;
                break;
            case "Liter Susu":
                replaceFragment(new app.savings.LiterPtgFragment());
                break;
            case "Pinjaman":
                replaceFragment(new app.pinjaman.PinjamanPtgFragment());
                break;
            case "Simpanan":
                replaceFragment(new simpanan.SimpananPtgFragment());
                break;
            case "Cari Anggota":
                replaceFragment(new app.anggota.AnggotaSearchFragment());
                break;
            case "Pengumuman":
                startActivity(new Intent(this, com.sydevo.mobile.notification.PengumumanActivity.class));
                break;
            case "Scan QR Sapi":
                startActivity(new Intent(this, com.sydevo.mobile.scanner.QrcodeActivity.class));
                break;
            case "Identifikasi Sapi":
                startActivity(new Intent(this, IxretroIdentifikasiActivity.class));
                break;
            case "Periode":
                replaceFragment(new PeriodePtgFragment());
                break;
            case "Pelayanan SISI":
                replaceFragment(new IxretroFragment());
                break;
            case "Daftar Sapi":
                replaceFragment(new DaftarSapiFragment());
                break;
            case "Synchronization":
                // This confirmation uses the app's AlertDialogBuilder. The builder itself is
                // handed to SearchDialogListener kind 0 on LANJUT, and BATAL only closes the
                // dialog.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setTitle("Synchronization");
                builder.setMessage("Data master di perangkat akan diganti dengan data dari server.");
                builder.setNegativeButton("BATAL", null);
                builder.setPositiveButton("LANJUT", new SearchDialogListener(this, builder, 0));
                builder.create().show();
                break;
            case "Setting Perangkat":
                showDialog("Ambil ulang setting perangkat dari server?", new MainDialogListener(this, 2));
                break;
            case "Logout":
                showDialog("Keluar dari aplikasi?", new MainDialogListener(this, 1));
                break;
        }
    }

    /** Back leaves the app from the home screen; from any other screen it returns home. */
    @Override
    public void onBackPressed() {
        // With home on screen, the system's default Back runs. Otherwise home is restored and
        // homeShown is set, so the next Back leaves.
        if (homeShown) {
            super.onBackPressed();
        } else {
            replaceFragment(new BerandaFragmentPtg());
            homeShown = true;
        }
    }

    private void showDialog(String message, MainDialogListener positive) {
        // Unlike on the member screen, TIDAK runs MainDialogListener kind 3, the same listener
        // kind that NANTI uses in showUpdateDialog.
        new AlertDialog.Builder(this).setTitle("Pemberitahuan").setMessage(message)
                .setPositiveButton("YA", positive).setNegativeButton("TIDAK", new MainDialogListener(this, 3)).show();
    }

    public static void dismissProgress(MainActivityPtg activity) {
        // The isShowing check makes the call harmless when no progress dialog is up. The method is
        // static so callers holding only the activity can use it.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    public static void showUpdateDialog(MainActivityPtg activity, String version) {
        // UPDATE runs MainDialogListener kind 4, and NANTI runs kind 3.
        new AlertDialog.Builder(activity).setTitle("Pemberitahuan")
                .setMessage("Versi " + version + " sudah tersedia. Perbarui aplikasi sekarang?")
                .setPositiveButton("UPDATE", new MainDialogListener(activity, 4))
                .setNegativeButton("NANTI", new MainDialogListener(activity, 3)).show();
    }

    /** Fetches the company settings and periods again; PtgResponseHandler mode 1 stores them. */
    public void registerDevice() {
        // The progress dialog stays up after the request is posted until dismissProgress is
        // called.
        progressDialog.setMessage("Connecting to server...");
        progressDialog.show();
        post("setting_perangkat", new PtgResponseHandler(this, 1));
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    public void confirmSynchronization() {
        // Only YA acts, through MainDialogListener kind 0, while TIDAK goes to kind 3 as in every
        // showDialog.
        showDialog("Mulai synchronization data master sekarang?", new MainDialogListener(this, 0));
    }

    public void startSynchronization() {
        // The progress dialog stays up through the sync until saveAlasanPotongKuku dismisses it.
        progressDialog.setMessage("Sedang Proses Synchronization");
        progressDialog.show();
        post("master_data", new PtgResponseHandler(this, 2));
    }

    /** Last step of the sync: the hoof-trimming reasons, then the progress ends. */
    public void saveAlasanPotongKuku(JSONObject response) {
        try {
            // If the array is missing, getJSONArray throws before the delete, so the stored rows
            // stay. A failure later in the loop leaves only the rows inserted so far.
            JSONArray array = response.getJSONArray("ALASAN_POTONG_KUKU");
            // A delete with a null where clause empties the table, so the server's list replaces
            // the old rows instead of adding to them.
            SapiDatabaseHelper.database.delete("sys_Sapi_ALASAN_POTONGKUKU", null, null);
            for (int i = 0; i < array.length(); i++) {
                ContentValues values = new ContentValues();
                // Each element needs ID and NAMA, and getString throws when one is absent, which
                // ends the loop through the catch.
                values.put("IDAlsPotongKuku", array.getJSONObject(i).getString("ID"));
                values.put("AlasanPotngKuku", array.getJSONObject(i).getString("NAMA"));
                SapiDatabaseHelper.database.insert("sys_Sapi_ALASAN_POTONGKUKU", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines run after the catch as well, so the progress closes and the finished toast
        // appears whether or not storing succeeded.
        dismissProgress(this);
        Toast.makeText(this, "Synchronization selesai", Toast.LENGTH_LONG).show();
    }
}
