/*
 * Shows the officer's period list from the local database and refreshes it from the server.
 * onCreateView first fills the list from SapiDatabaseHelper.getPeriodeList(), so the stored
 * periods show at once. loadPeriode() then shows a progress dialog and posts the periode request
 * through MainActivityPtg. Pull-to-refresh goes through PeriodeRefreshCallback.
 */
package app.anggota;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;

import app.database.SapiDatabaseHelper;

import periode.PeriodeRefreshCallback;

/** The officer's period list: sys_PERIODE, refreshed from the server on opening and on pull-to-refresh. */
public class PeriodePtgFragment extends Fragment {
    public SapiDatabaseHelper database;
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_periode, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        listView = view.findViewById(R.id.list_periode);
        swipeRefresh.setOnRefreshListener(new PeriodeRefreshCallback(this));
        database = MainActivityPtg.databaseHelper;
        progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle("Periode");
        // The stored list is shown before the server call, so the screen has rows while the
        // request runs.
        loadPeriodeList();
        loadPeriode();
        return view;
    }

    /**
     * Guarded by isShowing, so a call when the dialog is already closed does nothing.
     */
    public static void dismissProgress(PeriodePtgFragment fragment) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    /** Asks the server for the periods; ResponseHandler type 1 replaces sys_PERIODE with them. */
    public void loadPeriode() {
        progressDialog.setMessage("Memuat periode...");
        progressDialog.show();
        ((MainActivityPtg) getActivity()).post("periode", new ResponseHandler(1, this));
    }

    public void loadPeriodeList() {
        // BULAN, PERIODE1 and PERIODE4 of each period go into kolom1 to kolom3.
        listView.setAdapter(new SimpleAdapter(getActivity(), SapiDatabaseHelper.getPeriodeList(), R.layout.content_list_cari_agt,
                new String[]{"BULAN", "PERIODE1", "PERIODE4"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3}));
    }
}
