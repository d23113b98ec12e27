/*
 * Searches members on the server. The button starts a progress thread and posts the input as
 * cari_data to the cari_anggota endpoint, with this fragment receiving the JSON reply. onResponse
 * rebuilds members and the list rows from the same array in the same order, so a tapped position
 * indexes straight into members. Tapping a row stores that member's REG_COM for the other officer
 * screens and opens BiodataActivity with the member's fields as extras.
 */
package app.anggota;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import app.ui.ProgressRunnable;
import androidx.fragment.app.Fragment;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.profile.BiodataActivity;

import app.ui.MessageHandler;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The officer's member search on the server by REG_COM or name. A member tapped becomes the chosen
 * member (MainActivityPtg.regcomAnggota) and opens its biodata.
 */
public class AnggotaSearchFragment extends Fragment implements JSONObjectRequestListener {
    public EditText searchInput;
    public ListView listView;
    public ProgressBar progressBar;
    /**
     * Cleared to 0 by search() before each new progress thread starts.
     */
    public int progress;
    /**
     * Entry i is the member shown at list position i. The click listener relies on this to find
     * the tapped member.
     */
    public final List<JSONObject> members = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cari_anggota, container, false);
        searchInput = view.findViewById(R.id.cari_data);
        listView = view.findViewById(R.id.list_daftar);
        progressBar = view.findViewById(R.id.progress);
        getActivity().setTitle("Cari Anggota");
        view.findViewById(R.id.btn_cari).setOnClickListener(v -> search());
        // The position indexes members, which onResponse fills in the same order as the adapter
        // rows.
        listView.setOnItemClickListener((parent, row, position, id) -> open(members.get(position)));
        return view;
    }

    public void search() {
        // Each search restarts the bar at 0 of 100, tinted red, before the progress thread runs
        // with MessageHandler kind 7.
        progress = 0;
        progressBar.setMax(100);
        progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        new Thread(new ProgressRunnable(this, 11, new MessageHandler(7, this))).start();
        // The request is tagged cari_anggota, and its reply comes back to onResponse or onError of
        // this fragment.
        Api.post(getContext(), "cari_anggota")
                .addBodyParameter("cari_data", searchInput.getText().toString()).setTag("cari_anggota").build().getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Cleared first so that a new reply replaces the previous results instead of adding to
        // them.
        members.clear();
        List<Map<String, String>> rows = new ArrayList<>();
        JSONArray found = response.optJSONArray("cari_data_anggota");
        // A reply without cari_data_anggota leaves both lists empty, which shows an empty list and
        // the server's message.
        for (int i = 0; found != null && i < found.length(); i++) {
            JSONObject member = found.optJSONObject(i);
            Map<String, String> row = new HashMap<>();
            for (String key : new String[]{"REG_COM", "NAMA", "ALAMAT", "KOTA"}) {
                // optString still puts a missing field in as a key, so each row has all four keys
                // the adapter binds.
                row.put(key, member.optString(key));
            }
            members.add(member);
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(getContext(), rows, R.layout.content_list_cari_agt,
                new String[]{"REG_COM", "NAMA", "ALAMAT", "KOTA"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4}));
        // The server's message is toasted only when nothing was found.
        if (rows.isEmpty()) {
            Toast.makeText(getContext(), response.optString("message"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(ANError error) {
        Toast.makeText(getContext(), error.errorDetail, Toast.LENGTH_LONG).show();
    }

    public void open(JSONObject member) {
        // Kept in a static field that other officer screens read, such as
        // PinjamanPtgFragment.regCom().
        MainActivityPtg.regcomAnggota = member.optString("REG_COM");
        Intent intent = new Intent(getActivity(), BiodataActivity.class);
        // Every key of the member object becomes a string extra of the same name for
        // BiodataActivity.
        for (Iterator<String> keys = member.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, member.optString(key));
        }
        getActivity().startActivity(intent);
    }
}
