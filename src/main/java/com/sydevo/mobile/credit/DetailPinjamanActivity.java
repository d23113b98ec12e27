/*
 * Shows one loan's detail. onCreate reads the loan number from the intent, and loadDetail posts it
 * to detail_pinjaman with this activity as the JSON listener. onResponse fills the header from the
 * pinjaman object and passes the angsuran array to PinjamanAgtFragment.showRows, and a pull to
 * refresh goes to DetailPinjamanHandler.
 */
package com.sydevo.mobile.credit;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

import app.pinjaman.DetailPinjamanHandler;
import app.pinjaman.PinjamanAgtFragment;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

/** One loan (extra NO_PINJAMAN): its amount and what is left, and its instalments. */
public class DetailPinjamanActivity extends AppCompatActivity implements JSONObjectRequestListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public String userStatus;
    public String loanNumber;
    public TextView headerView;
    public ListView listView;
    public View emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_keuangan);
        setTitle("Detail Pinjaman");
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        headerView = findViewById(R.id.header);
        listView = findViewById(R.id.list_keuangan);
        emptyLayout = findViewById(R.id.empty_layout);
        userStatus = getSharedPreferences("my_shared_preferences", MODE_PRIVATE).getString("STATUS_USER", "");
        loanNumber = getIntent().getStringExtra("NO_PINJAMAN");
        swipeRefreshLayout.setOnRefreshListener(new DetailPinjamanHandler(this));
        loadDetail(loanNumber);
    }

    /**
     * The number arrives as a parameter; onCreate passes the NO_PINJAMAN extra.
     */
    public void loadDetail(String loanNumber) {
        Api.post(this, "detail_pinjaman")
                .addBodyParameter("NO_PINJAMAN", loanNumber).setTag("detail_pinjaman").build().getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject loan = response.optJSONObject("pinjaman");
        // A missing pinjaman object leaves the header blank, and missing fields inside it show as
        // empty text because optString returns "" for them. Example: JUMLAH 500000 and SISA 200000
        // give the second line "Jumlah: 500000  Sisa: 200000".
        headerView.setText(loan == null ? "" : loan.optString("NO_PINJAMAN") + "  " + loan.optString("TGL_PINJAMAN")
                + "\nJumlah: " + loan.optString("JUMLAH") + "  Sisa: " + loan.optString("SISA"));
        // The rows come from the angsuran array with the keys ANGSURAN_KE, TANGGAL, POKOK and
        // JASA, and emptyLayout is handed over as well.
        PinjamanAgtFragment.showRows(listView, emptyLayout, response, "angsuran", "ANGSURAN_KE", "TANGGAL", "POKOK", "JASA");
    }

    @Override
    public void onError(ANError error) {
        // An error only raises a toast with the library's errorDetail, and the header and list
        // keep what they showed before.
        Toast.makeText(this, error.errorDetail, Toast.LENGTH_LONG).show();
    }
}
