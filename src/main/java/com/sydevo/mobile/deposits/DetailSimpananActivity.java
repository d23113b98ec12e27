/*
 * Lists a member's savings entries for a date range. onCreate takes REG_COM, TGL_AWAL and
 * TGL_AKHIR from the intent and writes them into the header once. loadDetail then posts all three
 * to detail_simpanan with this activity as the listener, and onResponse hands the data_simpanan
 * array to PinjamanAgtFragment.showRows. A pull to refresh goes through DetailSimpananCallback.
 */
package com.sydevo.mobile.deposits;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

import app.pinjaman.PinjamanAgtFragment;
import app.simpanan.DetailSimpananCallback;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

/** A member's savings entries (extra REG_COM) from TGL_AWAL to TGL_AKHIR. */
public class DetailSimpananActivity extends AppCompatActivity implements JSONObjectRequestListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public String userStatus;
    public String regCom;
    public String startDate;
    public String endDate;
    public ListView listView;
    public View emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_keuangan);
        setTitle("Detail Simpanan");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        listView = findViewById(R.id.list_keuangan);
        emptyLayout = findViewById(R.id.empty_layout);
        userStatus = getSharedPreferences("my_shared_preferences", MODE_PRIVATE).getString("STATUS_USER", "");
        regCom = getIntent().getStringExtra("REG_COM");
        startDate = getIntent().getStringExtra("TGL_AWAL");
        // The header is written once, right after this line, from the three extras, so a refresh
        // leaves it unchanged. A missing extra shows as the text "null", since Java string
        // concatenation writes null that way. Example: REG_COM "A12" with range values "awal" and
        // "akhir" gives "A12  awal s/d akhir".
        endDate = getIntent().getStringExtra("TGL_AKHIR");
        ((TextView) findViewById(R.id.header)).setText(regCom + "  " + startDate + " s/d " + endDate);
        swipeRefreshLayout.setOnRefreshListener(new DetailSimpananCallback(this));
        loadDetail(regCom, startDate, endDate);
    }

    /**
     * The three values are parameters, so the caller picks the range; onCreate passes the extras
     * as read.
     */
    public void loadDetail(String regCom, String startDate, String endDate) {
        Api.post(this, "detail_simpanan")
                .addBodyParameter("REG_COM", regCom).addBodyParameter("TGL_AWAL", startDate).addBodyParameter("TGL_AKHIR", endDate)
                .setTag("detail_simpanan").build().getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        // The rows come from data_simpanan with the keys TANGGAL, JENIS, DEBET and KREDIT, through
        // the same renderer the loan detail uses with its own keys.
        PinjamanAgtFragment.showRows(listView, emptyLayout, response, "data_simpanan", "TANGGAL", "JENIS", "DEBET", "KREDIT");
    }

    @Override
    public void onError(ANError error) {
        // An error only raises a toast, and the list keeps its current rows.
        Toast.makeText(this, error.errorDetail, Toast.LENGTH_LONG).show();
    }
}
