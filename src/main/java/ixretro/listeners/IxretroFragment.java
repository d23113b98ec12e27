/*
 * Runs the officer's service list over the local SapiDatabaseHelper tables. Members are found
 * through cari_anggota and picked in the list, which stores the REG_COM in
 * MainActivityPtg.regcomAnggota and shows the edit, delete and upload buttons. refreshData redraws
 * the list from sys_Pelayanan_Sisi and downloads the cows of one member without an owner row at a
 * time, tracked in STATUS_DOWNLOAD. Uploading first posts unsent identifications, then moves
 * members through STATUS_UPLOAD "1", "2" and "3" while their unsent events are posted. Each batch
 * is spread over timers one second apart, and uploadCounter is reset before it.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.ui.ProgressRunnable;
import androidx.fragment.app.Fragment;

import app.anggota.ResponseHandler;
import app.beranda.SyncTimer;
import app.database.SapiDatabaseHelper;
import app.ui.MessageHandler;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;
import com.sydevo.mobile.beranda.MainActivityPtg;
import com.sydevo.mobile.sisi.DataSisiTerlayaniActivity;
import com.sydevo.mobile.sisi.IxretroActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.common.ANRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The officer's service list (sys_Pelayanan_Sisi): members are added by a search on the server,
 * their cows downloaded, and the identifications and service events recorded for them uploaded.
 */
public class IxretroFragment extends Fragment {
    public SapiDatabaseHelper database;
    /**
     * Set to 0 before each upload batch in this class; the counting happens in the response
     * handlers.
     */
    public int uploadCounter;
    /**
     * Made once with the fragment and never updated here, so upload dates are the day the fragment
     * was created.
     */
    public Calendar calendar = Calendar.getInstance();
    public String currentSapiId;
    public int fetchCount;
    public int pendingCount;
    /**
     * Set to 1 on each row tap; only one member is selected at a time.
     */
    public int checkedCount;
    /**
     * Empty until a row is tapped. While it is empty, markPelayananForUpload queues no member.
     */
    public String selectedRegComs = "";
    public View editButton, deleteButton, uploadButton;
    public ListView searchListView, listView;
    public EditText searchInput;
    /**
     * Reset to 0 by startProgressUpdate.
     */
    public int progressValue;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pelayanan_sisi, container, false);
        searchInput = view.findViewById(R.id.cari_anggota);
        progressBar = view.findViewById(R.id.progress_cari);
        searchListView = view.findViewById(R.id.list_cari_anggota);
        listView = view.findViewById(R.id.list_pelayanan);
        editButton = view.findViewById(R.id.btn_layani);
        deleteButton = view.findViewById(R.id.btn_hapus);
        uploadButton = view.findViewById(R.id.btn_upload);
        // Taken from MainActivityPtg's static field; the database is not opened here.
        database = MainActivityPtg.databaseHelper;
        progressDialog = new ProgressDialog(getActivity());
        getActivity().setTitle("Pelayanan SISI");
        view.findViewById(R.id.btn_cari).setOnClickListener(v -> searchAnggota());
        // A tapped search result is searched again by its REG_COM, which gives the single match.
        searchListView.setOnItemClickListener((parent, row, position, id) -> {
            searchInput.setText(((TextView) row.findViewById(R.id.kolom1)).getText());
            searchAnggota();
        });
        // A tap replaces any earlier choice. The REG_COM also goes to MainActivityPtg for the
        // screens opened from here.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            checkedCount = 1;
            selectedRegComs = ((TextView) row.findViewById(R.id.kolom1)).getText().toString();
            MainActivityPtg.regcomAnggota = selectedRegComs;
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            uploadButton.setVisibility(View.VISIBLE);
        });
        // Options map by index: 0 the service form, 1 identification, 2 the served-data list. No
        // member extra is passed.
        editButton.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setTitle(selectedRegComs)
                .setItems(new String[]{"Pelayanan", "Identifikasi", "Data Terlayani"}, (dialog, which) ->
                        getActivity().startActivity(new Intent(getActivity(), which == 0 ? IxretroActivity.class : which == 1 ? IxretroIdentifikasiActivity.class : DataSisiTerlayaniActivity.class)))
                .show());
        deleteButton.setOnClickListener(v -> {
            EditText password = new EditText(getActivity());
            password.setHint("Password");
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("Hapus " + selectedRegComs).setView(password)
                    .setPositiveButton("HAPUS", null).setNegativeButton("BATAL", null).show();
            // The listener closes the dialog itself, so a wrong password leaves it open with the error.
            IdentifikasiClickListener listener = new IdentifikasiClickListener(this, password, selectedRegComs);
            // getButton returns the button only once the dialog is shown, so this must follow
            // show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(b -> listener.onClick(dialog, AlertDialog.BUTTON_POSITIVE));
        });
        uploadButton.setOnClickListener(v -> uploadIdentifikasi());
        // The list and any pending download start as soon as the view is built.
        refreshData();
        return view;
    }

    /**
     * Checking isShowing lets callers close the dialog whether or not it is open.
     */
    public static void dismissProgressDialog(IxretroFragment fragment) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getHostActivity() {
        return getActivity();
    }

    /**
     * Every request made here goes through this fragment's context.
     */
    ANRequest.PostRequestBuilder post(String endpoint) {
        return Api.post(getContext(), endpoint);
    }

    /** Asks the server for members by REG_COM or name; ResponseHandler's default type answers. */
    public void searchAnggota() {
        // The search text is sent as typed, empty included, together with the officer's domain
        // code.
        post("cari_anggota").addBodyParameter("cari_data", searchInput.getText().toString())
                .addBodyParameter("KODE_DOMAIN", MainActivityPtg.kodeDomain).setTag("cari_anggota")
                .build().getAsJSONObject(new ResponseHandler(6, this));
    }

    /**
     * Restarts the bar at 0 of 100 in red and runs ProgressRunnable kind 16 on a new thread.
     * MessageHandler kind 11 on this fragment handles its messages.
     */
    public void startProgressUpdate() {
        progressValue = 0;
        progressBar.setMax(100);
        progressBar.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        new Thread(new ProgressRunnable(this, 16, new MessageHandler(11, this))).start();
    }

    /** Posts every identification not yet sent, one a second; ResponseHandler type 4 counts the replies. */
    public void uploadIdentifikasi() {
        progressDialog.setMessage("Upload data identifikasi...");
        progressDialog.show();
        uploadCounter = 0;
        // Status "0" marks identifications not yet sent.
        Cursor cursor = SapiDatabaseHelper.queryIdentifikasiBy("Status", "0");
        // With nothing to send, the event upload starts at once. The loop below then finds no
        // rows.
        if (cursor.getCount() == 0) {
            markPelayananForUpload();
            dismissProgressDialog(this);
        }
        // The upload date is formatted as year.month.day from the fragment's calendar.
        String tanggal = new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
        for (int i = 0; cursor.moveToNext(); i++) {
            // Row i is scheduled after (i+1) seconds: the first after 1000 ms, the third after
            // 3000 ms. Each timer gets a map copy of its row plus the total row count.
            new SisiUploadTimer(this, (i + 1) * 1000L, row(cursor), tanggal, MainActivityPtg.namaSingkat, cursor.getCount()).start();
        }
    }

    /** The chosen member joins the upload queue (STATUS_UPLOAD "1"), and the queue is worked. */
    public void markPelayananForUpload() {
        // With no selection, marking is skipped but members already queued are still worked.
        if (!selectedRegComs.isEmpty()) {
            SapiDatabaseHelper.updatePelayananSisiField(selectedRegComs, "STATUS_UPLOAD", "1");
        }
        // Runs before refreshData, so the list shows STATUS_UPLOAD "2" for the member just taken.
        processUploadQueue();
        refreshData();
    }

    /**
     * Takes the first queued member (STATUS_UPLOAD "1" becomes "2") and posts the unsent events of
     * its cows, one a second; ResponseHandler type 5 marks the member "3" when all are answered.
     */
    public void processUploadQueue() {
        // Only the first queued member is taken per call.
        Cursor queue = SapiDatabaseHelper.queryPelayananSisiBy("STATUS_UPLOAD", "1");
        if (!queue.moveToFirst()) {
            return;
        }
        String regCom = queue.getString(queue.getColumnIndex("REG_COM"));
        // Marked "2" before posting, so a later call does not take the same member again.
        SapiDatabaseHelper.updatePelayananSisiField(regCom, "STATUS_UPLOAD", "2");
        uploadCounter = 0;
        // Selects the unsent events (Status "0") of the cows that sys_Sapi lists under this
        // member.
        Cursor events = SapiDatabaseHelper.database.rawQuery("SELECT * FROM Sapi_EVENT WHERE Status = ? AND IDSapi IN (SELECT IDSapi FROM sys_Sapi WHERE REG_COM = ?)",
                new String[]{"0", regCom});
        // With no events, the member is marked "3" and the next one is taken recursively. Each
        // level moves one member out of "1", so the recursion ends when the queue is empty, and
        // the loop below then runs no times.
        if (events.getCount() == 0) {
            SapiDatabaseHelper.updatePelayananSisiField(regCom, "STATUS_UPLOAD", "3");
            processUploadQueue();
        }
        String tanggal = new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
        for (int i = 0; events.moveToNext(); i++) {
            // row copies the current event into a map, so the cursor can move on while the timer
            // keeps the data.
            HashMap<String, String> data = row(events);
            String sapi = data.get("IDSapi");
            // The cow's service records go along as JSON arrays named after their tables.
            for (String table : new String[]{"Sapi_IB", "Sapi_PKB", "Sapi_PENGOBATAN", "Sapi_BCS", "Sapi_POTONG_KUKU", "Sapi_KONSULTASI", "Sapi_KELAHIRAN", "Sapi_ABORTUS"}) {
                // Each table's rows for this cow become JSON array text; a cow with no rows gives
                // "[]".
                data.put(table, rows(SapiDatabaseHelper.database.rawQuery("SELECT * FROM " + table + " WHERE IDSapi = ?", new String[]{sapi})).toString());
            }
            // Drug details are keyed by the sub-event ID KES- plus the cow ID. Example: cow S1
            // gives KES-S1.
            data.put("Sapi_Detail_PENGOBATAN", rows(SapiDatabaseHelper.queryDetailPengobatanBySubEvent("KES-" + sapi)).toString());
            new SisiEventUploadTimer(this, (i + 1) * 1000L, data, tanggal, regCom, events.getCount()).start();
        }
    }

    /**
     * Reads every column of the current row as text under its column name, without moving the
     * cursor.
     */
    private static HashMap<String, String> row(Cursor cursor) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            row.put(cursor.getColumnName(i), cursor.getString(i));
        }
        return row;
    }

    /**
     * Reads from the cursor's current position to the end, so a new cursor gives all rows.
     */
    private static JSONArray rows(Cursor cursor) {
        JSONArray rows = new JSONArray();
        while (cursor.moveToNext()) {
            rows.put(new JSONObject(row(cursor)));
        }
        return rows;
    }

    /** Shows the list again and downloads the cows of members not downloaded yet. */
    public void refreshData() {
        // The list is drawn first, so it shows the stored states before any download changes them.
        refreshList();
        startDownload();
    }

    public void refreshList() {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_Pelayanan_Sisi", null);
        while (cursor.moveToNext()) {
            HashMap<String, String> row = row(cursor);
            // Example: download 2, service 0, upload 1 shows "Download 2 / Pelayanan 0 / Upload
            // 1". A null column shows as "null".
            row.put("STATUS", "Download " + row.get("STATUS_DOWNLOAD") + " / Pelayanan " + row.get("STATUS_PELAYANAN") + " / Upload " + row.get("STATUS_UPLOAD"));
            list.add(row);
        }
        // The list's tap handler reads the REG_COM back from kolom1.
        listView.setAdapter(new SimpleAdapter(getActivity(), list, R.layout.content_list_cari_agt,
                new String[]{"REG_COM", "NAMA", "STATUS"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3}));
    }

    /**
     * Downloads the owner and cows of the first member without an owner row (STATUS_DOWNLOAD "1"
     * while it runs, "2" if the server fails). SyncTimer's last step ends each download.
     */
    public void startDownload() {
        // Skips members whose download failed ("2") and members that already have an owner row.
        // Only the first match is taken per call.
        Cursor cursor = SapiDatabaseHelper.database.rawQuery("SELECT * FROM sys_Pelayanan_Sisi WHERE STATUS_DOWNLOAD <> ? AND REG_COM NOT IN (SELECT REG_COM FROM sys_Pemilik_Sapi)",
                new String[]{"2"});
        if (!cursor.moveToFirst()) {
            return;
        }
        String regCom = cursor.getString(cursor.getColumnIndex("REG_COM"));
        // "1" marks a download in progress, which finishDownload checks before closing the dialog.
        SapiDatabaseHelper.updatePelayananSisiField(regCom, "STATUS_DOWNLOAD", "1");
        progressDialog.setMessage("Download data sapi " + cursor.getString(cursor.getColumnIndex("NAMA")) + "...");
        progressDialog.show();
        post("download_sapi").addBodyParameter("REG_COM", regCom).setTag("SYN_DATA").build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray sapi = response.getJSONArray("data_sapi");
                            // The member's old cows are deleted before the new ones are inserted,
                            // so a repeated download does not duplicate them.
                            SapiDatabaseHelper.database.delete("sys_Sapi", "REG_COM = ?", new String[]{regCom});
                            for (int i = 0; i < sapi.length(); i++) {
                                SapiDatabaseHelper.database.insert("sys_Sapi", null, values(sapi.getJSONObject(i)));
                            }
                            // The owner row is written last. startDownload selects only members
                            // without one, so this member is not downloaded again.
                            SapiDatabaseHelper.deletePemilikSapi(regCom);
                            SapiDatabaseHelper.database.insert("sys_Pemilik_Sapi", null, values(response.getJSONObject("pemilik")));
                            new SyncTimer(IxretroFragment.this, 1000L, regCom, 14).start();
                        } catch (Exception e) {
                            // Any failure while parsing or storing, including a missing data_sapi
                            // or pemilik, goes to onError, so the member is marked "2". The text
                            // is the exception message, or "null" if it has none.
                            onError(new ANError(0, null, String.valueOf(e.getMessage())));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // "2" stops startDownload from choosing this member again.
                        SapiDatabaseHelper.updatePelayananSisiField(regCom, "STATUS_DOWNLOAD", "2");
                        finishDownload();
                    }
                });
    }

    /**
     * Each JSON field becomes a value of the same name, read with getString.
     */
    private static ContentValues values(JSONObject object) throws Exception {
        ContentValues values = new ContentValues();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, object.getString(key));
        }
        return values;
    }

    /** Shows the new states; the progress closes once no download runs. */
    public void finishDownload() {
        // Redraws first so the new state shows.
        refreshList();
        // The dialog stays open while any member is still "1".
        if (SapiDatabaseHelper.queryPelayananSisiBy("STATUS_DOWNLOAD", "1").getCount() == 0) {
            dismissProgressDialog(this);
        }
    }
}
