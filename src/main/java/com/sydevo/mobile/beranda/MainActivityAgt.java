/*
 * Runs the member's home screen. onCreate copies the session values from shared preferences into
 * static fields, opens the encrypted database, wires the toolbar's drawer toggle and the drawer
 * list, shows the home fragment and asks the server for the credit limit. Every server call goes
 * through post, which sends the member's REG_COM, domain and device id and hands the JSON answer
 * to AgtResponseHandler with a mode number chosen by the caller. Drawer items either swap the
 * fragment in the content frame or start another screen, and the settings and logout items ask for
 * confirmation first.
 */
package com.sydevo.mobile.beranda;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.profile.ProfilActivity;
import com.sydevo.mobile.setting.GantiPassActivity;
import com.sydevo.mobile.strans.PembayaranActivity;
import com.sydevo.mobile.strans.TerimaPembayaranActivity;

import app.beranda.AgtResponseHandler;
import app.beranda.BerandaFragmentAgt;
import app.beranda.DialogClickListener;
import app.database.SapiDatabaseHelper;
import app.ui.DrawerToggle;

import ixretro.listeners.DaftarSapiFragment;

import net.sqlcipher.database.SQLiteDatabase;

/** The member's main screen: home fragment, drawer to the member's screens, settings, announcements and credit limit. */
public class MainActivityAgt extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * These session values are static, so code holding no reference to this activity can read
     * them. onCreate reads them again from preferences each time the activity is created.
     */
    public static String serverId;
    public static String domainCode;
    public static boolean atHome;
    public static String namaSingkat;
    public static int announcementCount;
    public static String regComPref;
    public int successCode;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public SapiDatabaseHelper databaseHelper;
    public MenuItem notifMenuItem;
    public Intent launchIntent;
    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        serverId = prefs.getString("ID_SERVER", null);
        domainCode = prefs.getString("KODE_DOMAIN", null);
        regComPref = prefs.getString("REG_COM", null);
        namaSingkat = prefs.getString("NAMA_SINGKAT", "");
        // SQLCipher's native libraries must be loaded before the helper opens its encrypted
        // database, so this call has to stay ahead of getInstance.
        SQLiteDatabase.loadLibs(this);
        databaseHelper = SapiDatabaseHelper.getInstance(this, serverId);
        progressDialog = new ProgressDialog(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Builds the toggle on the toolbar and at once syncs its icon with the drawer's current
        // open or closed state.
        new DrawerToggle(this, drawerLayout, toolbar).syncState();
        ListView drawerList = findViewById(R.id.drawer_list);
        // The drawer rows are the menu_agt strings shown in the platform's one-line item layout,
        // which makes each row view a TextView, as onItemClick expects.
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.menu_agt)));
        drawerList.setOnItemClickListener(this);
        replaceFragment(new BerandaFragmentAgt());
        // Mode 2 tells AgtResponseHandler that this answer belongs to the maxdebet request.
        post("maxdebet", 2);
    }

    /** Posts the member's REG_COM, domain and device to the endpoint under the SERVER_UTAMA base. */
    public void post(String endpoint, int mode) {
        // The endpoint name also becomes the request tag, by which the networking library can find
        // or cancel the request.
        Api.post(this, endpoint)
                .addBodyParameter("REG_COM", regComPref)
                .addBodyParameter("KODE_DOMAIN", domainCode)
                .addBodyParameter("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))
                .setTag(endpoint)
                .build()
                .getAsJSONObject(new AgtResponseHandler(this, mode));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The notification item is kept in a field so it can still be reached once the menu is
        // built. The announcement and version request is posted from here, so it goes out again
        // whenever the options menu is created.
        notifMenuItem = menu.findItem(R.id.notif);
        post("pengumuman_versi", 1);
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
        // The drawer closes and atHome is cleared before the choice is handled, whatever item was
        // tapped.
        drawerLayout.closeDrawers(false);
        atHome = false;
        // Items are matched by their shown text, so these labels must stay equal to the entries of
        // menu_agt. A label with no case here does nothing beyond closing the drawer.
        switch (((TextView) view).getText().toString()) {
            case "Beranda":
                replaceFragment(new BerandaFragmentAgt());
                break;
            case "Daftar Sapi":
                replaceFragment(new DaftarSapiFragment());
                break;
            case "Liter Susu":
                replaceFragment(new app.savings.LiterAgtFragment());
                break;
            case "Pinjaman":
                replaceFragment(new app.pinjaman.PinjamanAgtFragment());
                break;
            case "Simpanan":
                replaceFragment(new app.simpanan.SimpananFragment());
                break;
            case "Pengumuman":
                startActivity(new Intent(this, com.sydevo.mobile.notification.PengumumanActivity.class));
                break;
            case "Profil":
                startActivity(new Intent(this, ProfilActivity.class));
                break;
            case "Ganti Password":
                startActivity(new Intent(this, GantiPassActivity.class));
                break;
            case "Pembayaran":
                startActivity(new Intent(this, PembayaranActivity.class));
                break;
            case "Terima Pembayaran":
                startActivity(new Intent(this, TerimaPembayaranActivity.class));
                break;
            case "Setting Perangkat":
                showDialog("Ambil ulang setting perangkat dari server?", new DialogClickListener(this, 2));
                break;
            case "Logout":
                showDialog("Keluar dari aplikasi?", new DialogClickListener(this, 1));
                break;
        }
    }

    /** Back leaves the app from the home screen; from any other screen it returns home. */
    @Override
    public void onBackPressed() {
        // Fragments are swapped without a back stack, so Back is handled here. When atHome is set,
        // the system's default handling runs; otherwise the home fragment is put into the content
        // frame.
        if (atHome) {
            super.onBackPressed();
        } else {
            replaceFragment(new BerandaFragmentAgt());
        }
    }

    private void showDialog(String message, DialogClickListener positive) {
        // TIDAK has no listener, so it only closes the dialog; YA runs the given
        // DialogClickListener, kind 2 for the settings prompt and kind 1 for logout.
        new AlertDialog.Builder(this).setTitle("Pemberitahuan").setMessage(message)
                .setPositiveButton("YA", positive).setNegativeButton("TIDAK", null).show();
    }

    public static void dismissProgressDialog(MainActivityAgt activity) {
        // Checking isShowing first makes the call harmless when no progress dialog is up. Being
        // static, it can be called by code that holds only the activity.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    public static void showUpdateDialog(MainActivityAgt activity, String version) {
        // Only UPDATE does anything, through DialogClickListener kind 3; NANTI just closes the
        // dialog.
        new AlertDialog.Builder(activity).setTitle("Pemberitahuan")
                .setMessage("Versi " + version + " sudah tersedia. Perbarui aplikasi sekarang?")
                .setPositiveButton("UPDATE", new DialogClickListener(activity, 3))
                .setNegativeButton("NANTI", null).show();
    }

    public void replaceFragment(Fragment fragment) {
        // replace removes whatever fragment is in content_frame, and nothing is added to the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /** Fetches the company settings and periods; AgtResponseHandler mode 0 stores them. */
    public void connectToServer() {
        // The progress dialog is shown before the request goes out and stays up until
        // dismissProgressDialog is called.
        progressDialog.setMessage("Connecting to server...");
        progressDialog.show();
        post("setting_perangkat", 0);
    }
}
