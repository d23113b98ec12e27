/*
 * Shows a pull-to-refresh list of announcements. onCreate reads the user's status and REG_COM from
 * the shared preferences and copies the officer's chosen member from MainActivityPtg. It then
 * hands both the pull gesture and the first load to one PengumumanRefresher. That refresher is
 * also the reply listener of loadPengumuman, so one object both asks for and receives the
 * announcements.
 */
package com.sydevo.mobile.notification;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import pengumuman.PengumumanRefresher;

/** The announcements of the user's domain, asked for the chosen member (officers) or the member's own REG_COM. */
public class PengumumanActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;
    public ListView listView;
    public String userStatus;
    public String petugasRegCom;
    public String anggotaRegCom;
    public SharedPreferences prefs;
    public PengumumanRefresher refresher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengumuman);
        setTitle("Pengumuman");
        prefs = getSharedPreferences("my_shared_preferences", MODE_PRIVATE);
        userStatus = prefs.getString("STATUS_USER", "");
        anggotaRegCom = prefs.getString("REG_COM", null);
        // Copied once when the screen is created, so a member chosen later on MainActivityPtg is
        // not seen until the screen is created again.
        petugasRegCom = MainActivityPtg.regcomAnggota;
        listView = findViewById(R.id.list_pengumuman);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        refresher = new PengumumanRefresher(this);
        swipeRefreshLayout.setOnRefreshListener(refresher);
        // Called directly so the list loads when the screen opens, without waiting for a pull. It
        // runs after the fields above are set, since the refresher was given this activity.
        refresher.onRefresh();
    }

    /**
     * The caller passes regCom. KODE_DOMAIN is read from the preferences on each call, and the
     * default null is passed on if the key is missing.
     */
    public void loadPengumuman(String regCom) {
        Api.post(this, "pengumuman")
                .addBodyParameter("REG_COM", regCom)
                .addBodyParameter("KODE_DOMAIN", prefs.getString("KODE_DOMAIN", null))
                .setTag("pengumuman")
                .build()
                .getAsJSONObject(refresher);
    }
}
