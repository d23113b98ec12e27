/*
 * Loads a member's loans from the pinjaman endpoint for the code that regCom() gives, and lists
 * NO_PINJAMAN, TGL_PINJAMAN, JUMLAH and SISA. regCom(), refreshListener() and progressHandler()
 * are the hooks that PinjamanPtgFragment overrides to serve the officer's chosen member.
 * onCreateView starts the request and a progress thread together. onResponse replaces rows, which
 * the item click reads to pass a loan number to DetailPinjamanActivity.
 */
package app.pinjaman;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import app.ui.ProgressRunnable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityAgt;
import com.sydevo.mobile.credit.DetailPinjamanActivity;

import app.ui.MessageHandler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's loans from the server (PinjamanPtgFragment: the chosen member's), with a progress
 * bar while they load and the empty view when there are none. A loan opens its detail.
 */
public class PinjamanAgtFragment extends Fragment implements JSONObjectRequestListener {
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    /**
     * Shown when the reply has no rows or the request fails. The pull-to-refresh actions hide it
     * again.
     */
    public View emptyLayout;
    public ProgressBar progressBar;
    /**
     * Reset to 0 by the refresh actions before the progress bar restarts.
     */
    public int progressValue;
    /**
     * Replaced on each reply. List position i is rows.get(i).
     */
    public List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_keuangan, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        listView = view.findViewById(R.id.list_keuangan);
        emptyLayout = view.findViewById(R.id.empty_layout);
        progressBar = view.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        getActivity().setTitle("Pinjaman");
        swipeRefresh.setOnRefreshListener(refreshListener());
        // The clicked position indexes rows, so rows must match what the list's adapter shows.
        listView.setOnItemClickListener((parent, row, position, id) -> getActivity().startActivity(
                new Intent(getActivity(), DetailPinjamanActivity.class).putExtra("NO_PINJAMAN", rows.get(position).get("NO_PINJAMAN"))));
        // regCom() is called rather than a field read, so the officer subclass's override decides
        // whose loans load.
        loadPinjaman(regCom());
        startProgress();
        return view;
    }

    public String regCom() {
        return MainActivityAgt.regComPref;
    }

    public OnRefreshListener refreshListener() {
        return new PinjamanAgtHandler(this);
    }

    public MessageHandler progressHandler() {
        return new MessageHandler(4, this);
    }

    /**
     * Restarts the bar at 0 of 100, tinted red, on a new thread running ProgressRunnable kind 10
     * with the handler from progressHandler().
     */
    public void startProgress() {
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        new Thread(new ProgressRunnable(this, 10, progressHandler())).start();
    }

    /**
     * The code is a parameter so that the refresh actions in ActionRunnable can pass it directly.
     */
    public void loadPinjaman(String regCom) {
        Api.post(getContext(), "pinjaman")
                .addBodyParameter("REG_COM", regCom).setTag("pinjaman").build().getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        // showRows returns the new rows, and they replace the list the click listener reads.
        rows = showRows(listView, emptyLayout, response, "data_pinjaman", "NO_PINJAMAN", "TGL_PINJAMAN", "JUMLAH", "SISA");
    }

    @Override
    public void onError(ANError error) {
        // The previous adapter is left in place, with the empty view shown and the error detail
        // toasted.
        emptyLayout.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), error.errorDetail, Toast.LENGTH_LONG).show();
    }

    /**
     * Lists the given keys of each object of the reply's array (up to four, into kolom1..kolom4)
     * and shows the empty view when there is none. A success other than 1 also shows the message.
     */
    public static List<Map<String, String>> showRows(ListView list, View empty, JSONObject response, String array, String... keys) {
        List<Map<String, String>> rows = new ArrayList<>();
        JSONArray data = response.optJSONArray(array);
        // A missing array gives zero rows, so only the empty view shows.
        for (int i = 0; data != null && i < data.length(); i++) {
            Map<String, String> row = new HashMap<>();
            for (String key : keys) {
                row.put(key, data.optJSONObject(i).optString(key));
            }
            rows.add(row);
        }
        // The four column ids are cut to the number of keys. For JENIS and SALDO, only kolom1 and
        // kolom2 are bound.
        int[] columns = Arrays.copyOf(new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4}, keys.length);
        list.setAdapter(new SimpleAdapter(list.getContext(), rows, R.layout.content_list_keuangan, keys, columns));
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // A reply without a success field reads as 0, so its message is shown as well.
        if (response.optInt("success") != 1) {
            Toast.makeText(list.getContext(), response.optString("message"), Toast.LENGTH_LONG).show();
        }
        return rows;
    }
}
