/*
 * Shows a member's cows. onCreateView inflates the list and makes a row tap open
 * DetailSapiActivity with that row's IDSAPI. It picks the REG_COM and the refresh listener from
 * the host activity's type, then loads at once. loadData shows the shared progress dialog and
 * posts daftar_sapi with a new SapiListCallback for each reply. hideProgress closes the dialog
 * only while it is showing.
 */
package ixretro.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.beranda.MainActivityPtg;

/**
 * A member's cows from the server: the member's own on MainActivityAgt, the chosen member's
 * (MainActivityPtg.regcomAnggota) on MainActivityPtg. SapiListCallback shows the reply.
 */
public class DaftarSapiFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public TextView countView;
    public ListView listView;
    public ProgressDialog progressDialog;
    public int successCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_daftar_sapi, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        countView = view.findViewById(R.id.jumlah_sapi);
        listView = view.findViewById(R.id.list_sapi);
        // List items must be Maps, or the cast throws. The IDSAPI value is passed on even if it is
        // absent.
        listView.setOnItemClickListener((parent, row, position, id) -> getActivity().startActivity(new android.content.Intent(getActivity(), com.sydevo.mobile.sisi.DetailSapiActivity.class)
                .putExtra("IDSAPI", (String) ((java.util.Map) parent.getItemAtPosition(position)).get("IDSAPI"))));
        progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle("Data Sapi");
        // Officer hosts refresh through PtgSapiRefreshListener; any other host refreshes through
        // SapiListCallback.
        if (getActivity() instanceof MainActivityPtg) {
            swipeRefresh.setOnRefreshListener(new PtgSapiRefreshListener(this));
            // The static value is read now, so the load uses the member chosen before this view
            // was created.
            loadData(MainActivityPtg.regcomAnggota);
        } else {
            swipeRefresh.setOnRefreshListener(new SapiListCallback(this));
            loadData(MainActivityAgt.regComPref);
        }
        return view;
    }

    /**
     * Checking isShowing lets callers close the dialog whether or not it is open.
     */
    public static void hideProgress(DaftarSapiFragment fragment) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    public Context getActivityContext() {
        return getActivity();
    }

    public void loadData(String regCom) {
        // The message is set on each load because the one dialog is reused.
        progressDialog.setMessage("Memuat data sapi...");
        progressDialog.show();
        Api.post(getContext(), "daftar_sapi")
                .addBodyParameter("REG_COM", regCom).setTag("daftar_sapi").build()
                .getAsJSONObject(new SapiListCallback(this));
    }
}
