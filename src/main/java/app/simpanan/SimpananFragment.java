/*
 * Loads the member's savings from the simpanan endpoint and lists JENIS and SALDO through
 * PinjamanAgtFragment.showRows, which also handles the empty view and the server message. regCom()
 * and refreshListener() can be overridden so that the officer's variant targets the chosen member.
 * A tap on any row opens DetailSimpananActivity for the same REG_COM, from January 1 of the
 * current year to today. Which row was tapped does not change the extras.
 */
package app.simpanan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.deposits.DetailSimpananActivity;

import app.pinjaman.PinjamanAgtFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * The member's savings balances by kind (simpanan.SimpananPtgFragment: the chosen member's). A tap
 * opens the savings detail of this year up to today.
 */
public class SimpananFragment extends Fragment implements JSONObjectRequestListener {
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public View emptyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_keuangan, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        listView = view.findViewById(R.id.list_keuangan);
        emptyLayout = view.findViewById(R.id.empty_layout);
        getActivity().setTitle("Simpanan");
        swipeRefresh.setOnRefreshListener(refreshListener());
        listView.setOnItemClickListener((parent, row, position, id) -> {
            Calendar today = Calendar.getInstance();
            // %tF formats as year-month-day with a four-digit year. Its first four characters are
            // the year, so the start date becomes that year's -01-01.
            String end = String.format(Locale.US, "%tF", today);
            getActivity().startActivity(new Intent(getActivity(), DetailSimpananActivity.class).putExtra("REG_COM", regCom())
                    .putExtra("TGL_AWAL", end.substring(0, 4) + "-01-01").putExtra("TGL_AKHIR", end));
        });
        // regCom() is called rather than a field read, so an override decides whose savings load.
        loadSimpanan(regCom());
        return view;
    }

    public String regCom() {
        return MainActivityAgt.regComPref;
    }

    public OnRefreshListener refreshListener() {
        return new SimpananCallback(this);
    }

    public void loadSimpanan(String regCom) {
        Api.post(getContext(), "simpanan")
                .addBodyParameter("REG_COM", regCom).setTag("simpanan").build().getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        // The returned rows are not kept, because the click listener does not read them.
        PinjamanAgtFragment.showRows(listView, emptyLayout, response, "data_simpanan", "JENIS", "SALDO");
    }

    @Override
    public void onError(ANError error) {
        // On failure the empty view is shown over the previous adapter and the error detail is
        // toasted.
        emptyLayout.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), error.errorDetail, Toast.LENGTH_LONG).show();
    }
}
