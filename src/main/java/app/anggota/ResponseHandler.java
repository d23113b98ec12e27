/*
 * Routes the result of each networking request to the screen or upload job that sent it, using an
 * integer type to decide how the single target object is cast and handled. onResponse and onError
 * switch on the same type, so for one type both the success path and the failure path act on the
 * same target. The types cover a password change that logs the user out, a refresh of the period
 * table, three member-search flows, and two batched uploads whose items add to a counter on a
 * shared fragment. The upload paths count each finished item, including a reply the networking
 * library reports as a parse error, and close the batch once that counter equals the job's total.
 * The other constructors, toString and removeRoute serve handlers of type 7, 8 and 9, which hold a
 * string, a connection pool or a set of routes instead of acting as callbacks.
 */
package app.anggota;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sydevo.mobile.R;
import com.sydevo.mobile.login.LoginActivity;
import com.sydevo.mobile.setting.GantiPassActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiActivity;
import com.sydevo.mobile.sisi.IxretroIdentifikasiEditActivity;

import app.ui.MemberSearchClickListener;

import ixretro.listeners.IxretroFragment;
import ixretro.listeners.SisiEventUploadTimer;
import ixretro.listeners.SisiUploadTimer;

import app.database.SapiDatabaseHelper;

import okhttp3.Route;

import okhttp3.ConnectionPool;

import kotlin.jvm.internal.Intrinsics;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Callback whose type picks how target is cast: 0 GantiPassActivity, 1 PeriodePtgFragment, 2 and 3
 * an MemberSearchClickListener holding IxretroIdentifikasiActivity or IxretroIdentifikasiEditActivity, 4
 * SisiUploadTimer, 5 SisiEventUploadTimer, 7 a String, 8 a ConnectionPool, 9 a Set of routes. Any other
 * type in onResponse goes to handleSearchResult with a IxretroFragment. A type paired with the
 * wrong target throws ClassCastException, and onError never catches it.
 */
public final class ResponseHandler implements JSONObjectRequestListener {

    /**
     * Selects the branch taken in onResponse, onError and toString. It is public and not final, so
     * changing it after a request is sent changes which cast the reply meets.
     */
    public int type;
    /**
     * The object each branch casts to. Its required class depends on type, and every constructor
     * assigns it exactly once.
     */
    public final Object target;

    /**
     * Stores the pair as given with no check, so a type and target that don't match only fail with
     * a ClassCastException when a reply or error arrives.
     */
    public ResponseHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    /**
     * Runs when the request returns a JSON object. Each case does its parsing inside its own try
     * block, so a missing key ends that case early instead of leaving the method.
     */
    @Override
    public void onResponse(JSONObject response) {
        switch (this.type) {
            case 0:
                try {
                    ((GantiPassActivity) target).successCode = response.getInt("success");
                    // The reply's success value is kept in successCode. Only 1 logs the user out; 2
                    // and any other value just show the server message.
                    if (((GantiPassActivity) target).successCode == 1){
                        ((GantiPassActivity) target).setupProgressBar();
                        Toast.makeText((GantiPassActivity) target, response.getString("message"), Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor = ((GantiPassActivity) target).prefs.edit();
                        editor.putBoolean("session_status", false);
                        // Putting null for these three strings removes the keys in
                        // SharedPreferences, so later reads get their defaults.
                        editor.putString("REG_COM", null);
                        editor.putString("NAMA_SINGKAT", null);
                        editor.putString("STATUS_USER", null);
                        // commit writes synchronously, so the cleared session is stored before
                        // LoginActivity starts and before this activity finishes.
                        editor.commit();

                        Toast.makeText(((GantiPassActivity) target).getApplicationContext(), "Sedang logout...", Toast.LENGTH_SHORT).show();
                        // The login screen is started and this activity is finished, which takes
                        // the password form off the back stack.
                        Intent intent = new Intent((GantiPassActivity) target, LoginActivity
                                .class);
                        ((GantiPassActivity) target).startActivity(intent);
                        ((GantiPassActivity) target).finish();
                    }
                    else if (((GantiPassActivity) target).successCode == 2){
                        Toast.makeText((GantiPassActivity) target, response.getString("message"), Toast.LENGTH_LONG).show();

                    }
                    else {
                        Toast.makeText((GantiPassActivity) target, response.getString("message"), Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    // Any failure here, such as a missing success or message key, is only printed.
                    // The user sees nothing, and the activity stays open in whatever state it had
                    // reached.
                    e.printStackTrace();
                }
                break;
            case 1:
                    try{
                        // The reply must hold a setting_periode array. Without it the catch below
                        // dismisses the progress dialog and the period list is not reloaded.
                        JSONArray array = response.getJSONArray("setting_periode");
                        ((PeriodePtgFragment) target).database.getClass();
                        // When queryAllPeriode already returns rows, a DELETE on sys_PERIODE is
                        // issued through rawQuery before the inserts. An empty table goes straight
                        // to the insert loop in the else branch.
                        if (SapiDatabaseHelper.countAndClose(SapiDatabaseHelper.queryAllPeriode()) > 0){
                            ((PeriodePtgFragment) target).database.getClass();
                            Cursor cPeriode = SapiDatabaseHelper.database.rawQuery("DELETE FROM sys_PERIODE ", null);
                            int count = cPeriode.getCount();
                            cPeriode.close();
                            // Both arms of this check run the same insert loop, so the count read
                            // from the cursor does not change what is written.
                            if (count > 0) {
                                // Each element needs BULAN and PERIODE1 to PERIODE4. One bad
                                // element throws out of the loop, and the rows inserted before it
                                // stay in the table.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String bulan = object.getString("BULAN");
                                    String periode1 = object.getString("PERIODE1");
                                    String periode2 = object.getString("PERIODE2");
                                    String periode3 = object.getString("PERIODE3");
                                    String periode4 = object.getString("PERIODE4");
                                    ((PeriodePtgFragment) target).database.getClass();
                                    SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            } else {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String bulan = object.getString("BULAN");
                                    String periode1 = object.getString("PERIODE1");
                                    String periode2 = object.getString("PERIODE2");
                                    String periode3 = object.getString("PERIODE3");
                                    String periode4 = object.getString("PERIODE4");
                                    ((PeriodePtgFragment) target).database.getClass();
                                    SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                                }
                            }

                        }
                        else{
                            // Nothing is stored yet, so the reply rows are inserted with no delete
                            // first.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                String bulan = object.getString("BULAN");
                                String periode1 = object.getString("PERIODE1");
                                String periode2 = object.getString("PERIODE2");
                                String periode3 = object.getString("PERIODE3");
                                String periode4 = object.getString("PERIODE4");
                                ((PeriodePtgFragment) target).database.getClass();
                                SapiDatabaseHelper.insertPeriode(bulan, periode1, periode2, periode3, periode4);
                            }
                        }
                        // The dialog is dismissed before loadPeriodeList runs. The catch dismisses
                        // it too, so a parse failure still frees the screen but leaves the shown
                        // list as it was.
                        PeriodePtgFragment.dismissProgress((PeriodePtgFragment) target);
                        ((PeriodePtgFragment) target).loadPeriodeList();
                    } catch (Exception e) {
                        e.printStackTrace();
                        PeriodePtgFragment.dismissProgress((PeriodePtgFragment) target);
                    }

                break;
            case 2:
                // success and cek_list are stored on the activity before the array is read, so
                // they keep this reply's values even when cari_data_anggota is missing and the
                // catch runs.
                try {
                    ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchSuccess = response.getInt("success");
                    ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchCekList = response.getInt("cek_list");
                    JSONArray anggotaArray = response.getJSONArray("cari_data_anggota");
                    // Under success 1, a cek_list of 0 shows the message, 1 fills the owner fields
                    // and 2 fills the picker list. Any other cek_list runs no branch, so
                    // startProgressThread is not called.
                    if (((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchSuccess == 1){ //SUKSES
                        if (((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchCekList == 0){ //Tidak ada

                            ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).startProgressThread();
                            // With no match, the search dialog stays open and the server message
                            // is shown briefly.
                            Toast.makeText(((MemberSearchClickListener) target).activity, response.getString("message"), Toast.LENGTH_SHORT).show();

                        }
                        else if (((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchCekList == 1){ //Satu
                            ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).startProgressThread();
                            // Only element 0 is read. The owner id and name fields are filled from
                            // it and the search dialog is closed, which ends the lookup.
                            JSONObject anggota = anggotaArray.getJSONObject(0);
                            String regCom = anggota.getString("REG_COM");
                            String nama = anggota.getString("NAMA");
                            ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).etPemilikId.setText(regCom);
                            ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).etNamaPemilik.setText(nama);
                            ((MemberSearchClickListener) target).dialog.dismiss();
                        }
                        else if (((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchCekList == 2){ //Lebih dari satu
                            ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).startProgressThread();
                            // Each row is a map keyed by the four column names. The from array
                            // below maps those keys onto kolom1 to kolom4.
                            List<Map<String, String>> dataList = new ArrayList<>();
                            for (int i = 0; i < anggotaArray.length(); i++) {
                                // Each element has its own try, so an element missing ALAMAT or
                                // KOTA is skipped and the rest still show. With three elements and
                                // the second missing KOTA, the list gets two rows.
                                try {
                                    JSONObject anggota = anggotaArray.getJSONObject(i);
                                    String regCom = anggota.getString("REG_COM");
                                    String nama = anggota.getString("NAMA");
                                    String alamat = anggota.getString("ALAMAT");
                                    String kota = anggota.getString("KOTA");

                                    Map<String, String> listMap = new HashMap<>();
                                    listMap.put("REG_COM", regCom);
                                    listMap.put("NAMA", nama);
                                    listMap.put("ALAMAT", alamat);
                                    listMap.put("KOTA", kota);
                                    dataList.add(listMap);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // from and to must keep the same length and order, because the i-th
                            // key fills the i-th view id.
                            String[] from = {"REG_COM", "NAMA", "ALAMAT", "KOTA"};
                            int[] to = {R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4};

                            // The adapter goes on the listener's listView, and unlike the
                            // single-match branch the dialog is left open.
                            SimpleAdapter adapter = new SimpleAdapter(((MemberSearchClickListener) target).activity, dataList, R.layout.content_list_cari_agt, from, to);
                            ((MemberSearchClickListener) target).listView.setAdapter(adapter);
                        }
                    }
                    else if (((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).searchSuccess != 1){
                        ((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity).startProgressThread();
                        // A success other than 1 shows the server message as a long toast and
                        // leaves the dialog open.
                        Toast.makeText(((MemberSearchClickListener) target).activity, response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures here are printed and also shown to the user as the exception
                    // message. Case 3 only prints them.
                    Toast.makeText(((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // Same flow as case 2 for the edit screen. It uses that activity's ownerIdText and
                // ownerNameText fields and calls startProgressAnimation instead of
                // startProgressThread.
                try{
                    ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchSuccess = response.getInt("success");
                    ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchCekList = response.getInt("cek_list");
                    JSONArray anggotaArray = response.getJSONArray("cari_data_anggota");
                    if (((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchSuccess == 1){ //SUKSES
                        if (((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchCekList == 0){ //Tidak ada
                            ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                            Toast.makeText(((MemberSearchClickListener) target).activity, response.getString("message"), Toast.LENGTH_SHORT).show();

                        }
                        else if (((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchCekList == 1){ //Satu
                            ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                            JSONObject anggota = anggotaArray.getJSONObject(0);
                            String regCom = anggota.getString("REG_COM");
                            String nama = anggota.getString("NAMA");
                            ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).ownerIdText.setText(regCom);
                            ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).ownerNameText.setText(nama);
                            ((MemberSearchClickListener) target).dialog.dismiss();
                        }
                        else if (((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).searchCekList == 2){ //Lebih dari satu
                            ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                            List<Map<String, String>> dataList = new ArrayList<>();
                            // Rows missing a field are skipped here in the same way as in case 2.
                            for (int i = 0; i < anggotaArray.length(); i++) {
                                String regCom;
                                try {
                                    JSONObject anggota = anggotaArray.getJSONObject(i);
                                    regCom = anggota.getString("REG_COM");
                                    String nama = anggota.getString("NAMA");
                                    String alamat = anggota.getString("ALAMAT");
                                    String kota = anggota.getString("KOTA");

                                    Map<String, String> listMap = new HashMap<>();
                                    listMap.put("REG_COM", regCom);
                                    listMap.put("NAMA", nama);
                                    listMap.put("ALAMAT", alamat);
                                    listMap.put("KOTA", kota);
                                    dataList.add(listMap);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            String[] from = {"REG_COM", "NAMA", "ALAMAT", "KOTA"};
                            int[] to = {R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4};

                            SimpleAdapter adapter = new SimpleAdapter(((MemberSearchClickListener) target).activity, dataList, R.layout.content_list_cari_agt, from, to);
                            ((MemberSearchClickListener) target).listView.setAdapter(adapter);
                        }
                    }
                    else{
                        ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                        Toast.makeText(((MemberSearchClickListener) target).activity, response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                    // On failure the progress animation runs first and the error is only printed,
                    // with no message to the user.
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    // sukses is read as a string and compared with "1". An integer 1 in the reply
                    // also matches through getString's conversion, but a value such as "01" or
                    // true does not.
                    String suksess = response.getString("sukses");
                    if (suksess.equals("1")){
                        ((SisiUploadTimer) target).fragment.uploadCounter++;
                        Log.d("MainActivityPtg", "JSON  : SUKSES");
                        if (((SisiUploadTimer) target).sender.equals("0")){
                            String sender;
                            ((SisiUploadTimer) target).fragment.database.getClass();
                            // Sender is written only when sender is "0". It joins tanggal, the
                            // formatted calendar time and the upper-cased namaSingkat with dashes, so
                            // tanggal "A" and namaSingkat "baru" give "A-<time>-BARU".
                            sender = ((SisiUploadTimer) target).tanggal + "-" + ((SisiUploadTimer) target).dateFormat.format(((SisiUploadTimer) target).fragment.calendar.getTime()) + "-" + ((SisiUploadTimer) target).namaSingkat.toUpperCase();
                            SapiDatabaseHelper.updateIdentifikasiField(((SisiUploadTimer) target).idEvent, "Sender", sender);
                        }
                        ((SisiUploadTimer) target).fragment.database.getClass();
                        // Status "1" is written for every counted item, whether or not Sender was
                        // written.
                        SapiDatabaseHelper.updateIdentifikasiField(((SisiUploadTimer) target).idEvent, "Status", "1");
                        // The batch finishes only when uploadCounter equals total exactly. A reply
                        // with sukses other than "1" leaves the counter unchanged, so that reply
                        // never dismisses the progress dialog.
                        if (((SisiUploadTimer) target).fragment.uploadCounter == ((SisiUploadTimer) target).total){
                            ((SisiUploadTimer) target).fragment.markPelayananForUpload();
                            IxretroFragment.dismissProgressDialog(((SisiUploadTimer) target).fragment);
                        }
                    }
                } catch (JSONException e) {
                    // A reply without sukses closes the dialog and shows the exception message at
                    // once, even though uploadCounter has not reached total.
                    e.printStackTrace();
                    IxretroFragment.dismissProgressDialog(((SisiUploadTimer) target).fragment);
                    Toast.makeText(((SisiUploadTimer) target).fragment.getHostContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                try {
                    String suksess = response.getString("sukses");
                    if (suksess.equals("1")){
                        ((SisiEventUploadTimer) target).fragment.uploadCounter++;
                        Log.d("MainActivityPtg", "JSON  : SUKSES");
                        if (((SisiEventUploadTimer) target).sender.equals("0")){
                            String sender;
                            ((SisiEventUploadTimer) target).fragment.database.getClass();
                            // Here sender joins tanggal, the formatted time and currentSapiId, so
                            // tanggal "N" and currentSapiId "12" give "N-<time>-12". The event row is
                            // keyed by currentSapiId, not by tanggal.
                            sender = ((SisiEventUploadTimer) target).tanggal + "-" + ((SisiEventUploadTimer) target).dateFormat.format(((SisiEventUploadTimer) target).fragment.calendar.getTime()) + "-" + ((SisiEventUploadTimer) target).fragment.currentSapiId;
                            SapiDatabaseHelper.updateEventField(((SisiEventUploadTimer) target).fragment.currentSapiId, "Sender", sender);
                        }
                        ((SisiEventUploadTimer) target).fragment.database.getClass();
                        // The row is keyed by the fragment's currentSapiId, which is read when the
                        // reply arrives and is not stored in this handler.
                        SapiDatabaseHelper.updateEventField(((SisiEventUploadTimer) target).fragment.currentSapiId, "Status", "1");
                        // Once the counter reaches total, the member's pelayanan row gets
                        // STATUS_UPLOAD "3" before the queue is processed. A JSON error writes "4"
                        // instead, in the catch below.
                        if (((SisiEventUploadTimer) target).fragment.uploadCounter == ((SisiEventUploadTimer) target).total){
                            ((SisiEventUploadTimer) target).fragment.database.getClass();
                            SapiDatabaseHelper.updatePelayananSisiField(((SisiEventUploadTimer) target).regCom, "STATUS_UPLOAD", "3");
                            ((SisiEventUploadTimer) target).fragment.processUploadQueue();
                            ((SisiEventUploadTimer) target).fragment.refreshData();
                        }
                    }
                } catch (JSONException e) {
                    // Unlike case 4, this catch closes no dialog. It marks the member's row and
                    // still calls processUploadQueue and refreshData, as the success path does.
                    e.printStackTrace();
                    Toast.makeText(((SisiEventUploadTimer) target).fragment.getHostContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    ((SisiEventUploadTimer) target).fragment.database.getClass();
                    SapiDatabaseHelper.updatePelayananSisiField(((SisiEventUploadTimer) target).regCom, "STATUS_UPLOAD", "4");
                    ((SisiEventUploadTimer) target).fragment.processUploadQueue();
                    ((SisiEventUploadTimer) target).fragment.refreshData();
                }
                break;
            default:
                // A type 7, 8 or 9 handler that reaches this point fails the IxretroFragment cast
                // inside handleSearchResult, and the failure is only printed.
                handleSearchResult(response);
                break;
        }
    }

    /**
     * Called when the request fails. Every case logs errorCode and errorBody only when errorCode
     * is non-zero, and otherwise logs errorDetail alone.
     */
    @Override
    public void onError(ANError error) {
        switch (this.type) {
                case 0:
                    // Type 0 only logs. No toast or dialog appears, and the password screen stays
                    // as it was.
                    if (error.errorCode != 0) {
                        Log.d("GantiPassActivity", "onError errorCode : " + error.errorCode);
                        Log.d("GantiPassActivity", "onError errorBody : " + error.errorBody);
                        Log.d("GantiPassActivity", "onError errorDetail : " + error.errorDetail);
                    } else {
                        Log.d("GantiPassActivity", "onError errorDetail : " + error.errorDetail);
                    }
                    break;
            case 1:
                if (error.errorCode != 0) {
                    Log.d("Volley", "onError errorCode : " + error.errorCode);
                    Log.d("Volley", "onError errorBody : " + error.errorBody);
                    Log.d("Volley", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("Volley", "onError errorDetail : " + error.errorDetail);
                }
                // The progress dialog is also dismissed on failure, and the period list is not
                // reloaded.
                PeriodePtgFragment.dismissProgress((PeriodePtgFragment) target);
                break;
            case 2:
                if (error.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + error.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + error.errorBody);
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                }
                // Type 2 shows errorDetail in an alert whose CANCEL button only closes it.
                // startProgressThread, which the success path calls, is not called here.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(((IxretroIdentifikasiActivity)((MemberSearchClickListener) target).activity));
                alertDialog.setTitle("Pemberitahuan");
                alertDialog.setMessage(error.errorDetail)
                        .setNegativeButton("CANCEL", null);
                AlertDialog dialog = alertDialog.create();
                dialog.show();
                break;
            case 3:
                ((IxretroIdentifikasiEditActivity)((MemberSearchClickListener) target).activity).startProgressAnimation();
                // Type 3 calls startProgressAnimation before logging, then shows the same alert as
                // type 2.
                if (error.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + error.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + error.errorBody);
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                }
                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(((MemberSearchClickListener) target).activity);
                alertDialog1.setTitle("Pemberitahuan");
                alertDialog1.setMessage(error.errorDetail)
                        .setNegativeButton("CANCEL", null);
                AlertDialog dialog1 = alertDialog1.create();
                dialog1.show();
                break;
            case 4:
                if (error.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + error.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + error.errorBody);
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                    // With a zero errorCode, the upload's data is logged next to errorDetail.
                    Log.d("MainActivityPtg", "JSON  : " + ((SisiUploadTimer) target).data);
                }
                // An errorDetail of "parseerror", in any letter case, counts as a delivered
                // upload, and the counter, Sender and Status steps run as in onResponse. So in a
                // batch with total 3 where one reply can't be parsed, the counter still reaches 3
                // and the dialog closes.
                if (error.errorDetail.toLowerCase().equals("parseerror")){
                    ((SisiUploadTimer) target).fragment.uploadCounter++;
                    Log.d("MainActivityPtg", "JSON  : PARSEERROR");
                    boolean sapi1 = ((SisiUploadTimer) target).sender.equals("0");
                    // idEvent is read once into idx and used for both database updates.
                    String idx = ((SisiUploadTimer) target).idEvent;
                    if (sapi1){
                        String sender;
                        ((SisiUploadTimer) target).fragment.database.getClass();
                        sender = ((SisiUploadTimer) target).tanggal + "-" + ((SisiUploadTimer) target).dateFormat.format(((SisiUploadTimer) target).fragment.calendar.getTime()) + "-" + ((SisiUploadTimer) target).namaSingkat.toUpperCase();
                        SapiDatabaseHelper.updateIdentifikasiField(idx, "Sender", sender);
                    }
                    ((SisiUploadTimer) target).fragment.database.getClass();
                    SapiDatabaseHelper.updateIdentifikasiField(idx, "Status", "1");
                    if (((SisiUploadTimer) target).fragment.uploadCounter == ((SisiUploadTimer) target).total){
                        ((SisiUploadTimer) target).fragment.markPelayananForUpload();
                        IxretroFragment.dismissProgressDialog(((SisiUploadTimer) target).fragment);
                    }
                }
                else {
                    // Any other failure closes the dialog and shows errorDetail without counting
                    // the item, so this item adds nothing toward total.
                    IxretroFragment.dismissProgressDialog(((SisiUploadTimer) target).fragment);
                    Toast.makeText(((SisiUploadTimer) target).fragment.getHostContext(), error.errorDetail, Toast.LENGTH_LONG).show();
                }
                break;
            case 5:
                if (error.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + error.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + error.errorBody);
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                }
                // Same parse-error rule as type 4, applied to the event row keyed by
                // currentSapiId.
                if (error.errorDetail.toLowerCase().equals("parseerror")){
                    ((SisiEventUploadTimer) target).fragment.uploadCounter++;
                    Log.d("MainActivityPtg", "JSON  : PARSEERROR");
                    boolean sapi = ((SisiEventUploadTimer) target).sender.equals("0");
                    if (sapi){
                        String sender;
                        ((SisiEventUploadTimer) target).fragment.database.getClass();
                        sender = ((SisiEventUploadTimer) target).tanggal + "-" + ((SisiEventUploadTimer) target).dateFormat.format(((SisiEventUploadTimer) target).fragment.calendar.getTime()) + "-" + ((SisiEventUploadTimer) target).fragment.currentSapiId;
                        SapiDatabaseHelper.updateEventField(((SisiEventUploadTimer) target).fragment.currentSapiId, "Sender", sender);
                    }
                    ((SisiEventUploadTimer) target).fragment.database.getClass();
                    SapiDatabaseHelper.updateEventField(((SisiEventUploadTimer) target).fragment.currentSapiId, "Status", "1");
                    if (((SisiEventUploadTimer) target).fragment.uploadCounter == ((SisiEventUploadTimer) target).total){
                        ((SisiEventUploadTimer) target).fragment.database.getClass();
                        SapiDatabaseHelper.updatePelayananSisiField(((SisiEventUploadTimer) target).regCom, "STATUS_UPLOAD", "3");
                        ((SisiEventUploadTimer) target).fragment.processUploadQueue();
                        ((SisiEventUploadTimer) target).fragment.refreshData();
                    }
                }
                else {
                    ((SisiEventUploadTimer) target).fragment.database.getClass();
                    // Other failures set STATUS_UPLOAD "4" on the member's row and move the queue
                    // on before the toast, without counting the item.
                    SapiDatabaseHelper.updatePelayananSisiField(((SisiEventUploadTimer) target).regCom, "STATUS_UPLOAD", "4");
                    ((SisiEventUploadTimer) target).fragment.processUploadQueue();
                    ((SisiEventUploadTimer) target).fragment.refreshData();
                    Toast.makeText(((SisiEventUploadTimer) target).fragment.getHostContext(), error.errorDetail, Toast.LENGTH_LONG).show();
                }
            break;
            default:
                // Types without a case only log. Unlike in onResponse, nothing is cast, so the
                // target is never touched.
                if (error.errorCode != 0) {
                    Log.d("MainActivityPtg", "onError errorCode : " + error.errorCode);
                    Log.d("MainActivityPtg", "onError errorBody : " + error.errorBody);
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("MainActivityPtg", "onError errorDetail : " + error.errorDetail);
                }
        }
    }

    @Override
    public final String toString() {
        // Only type 7 changes the text. Every other type keeps Object's class-name-and-hash form.
        if (this.type != 7) {
            return super.toString();
        } else {
            // The target is cast to String and wrapped between two fixed characters. A non-String
            // target throws ClassCastException, and a null one puts "null" between the characters.
            return (char)60 + (String) target + (char)62;
        }
    }

    // Type 9 holds a set of routes; any other type ends up as type 8 with a one-minute timeout policy.
    public ResponseHandler(int type) {
        this.type = type;
        // The switch reads the parameter, not the field, and its default branch sets type to 8 for
        // any value other than 9, so 0 or 7 becomes 8.
        switch (type) {
            default:
                this.type = 8;
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // The check is on a constant, so it always passes. It would throw
                // NullPointerException only for a null value.
                Intrinsics.checkNotNullExpressionValue(timeUnit, "timeUnit");
                target = new ConnectionPool(timeUnit);
                break;
            case 9:
                // Type 9 starts with an empty, insertion-ordered set, which removeRoute later
                // casts and changes.
                target = new LinkedHashSet<>();
                break;
        }
    }


    /**
     * This constructor always gives type 8. timeUnit is checked before the ConnectionPool is built.
     */
    public ResponseHandler(TimeUnit timeUnit) {
        type = 8;
        // A null timeUnit throws before the pool is built, so no handler is created.
        Intrinsics.checkNotNullExpressionValue(timeUnit, "timeUnit");
        target = new ConnectionPool(timeUnit);
    }


    /**
     * Handles search replies for the fragment screen like cases 2 and 3, but adds a single match
     * straight to the local service list instead of filling text fields.
     */
    private void handleSearchResult(JSONObject response) {
        try {
            // Any type without its own case lands here. A target that is not a IxretroFragment
            // throws ClassCastException, which this catch swallows with only a stack trace.
            IxretroFragment fragment = (IxretroFragment) target;
            // fetchCount takes success and pendingCount takes cek_list. Both are stored before the
            // array is read, so they keep this reply's values even if cari_data_anggota is
            // missing.
            fragment.fetchCount = response.getInt("success");
            fragment.pendingCount = response.getInt("cek_list");
            JSONArray anggotaArray = response.getJSONArray("cari_data_anggota");

            if (fragment.fetchCount == 1) {
                if (fragment.pendingCount == 0) {
                    fragment.startProgressUpdate();
                    Toast.makeText(fragment.getHostActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                } else if (fragment.pendingCount == 1) {
                    fragment.startProgressUpdate();
                    // Only the first element is used, even when the array holds more.
                    JSONObject anggota = anggotaArray.getJSONObject(0);
                    String regCom = anggota.getString("REG_COM");
                    String nama = anggota.getString("NAMA");

                    fragment.database.getClass();
                    // The cursor is closed in both branches, before any toast or insert.
                    Cursor cPelayanan = SapiDatabaseHelper.queryPelayananSisiBy("REG_COM", regCom);
                    // A REG_COM already in the service list is refused with a toast.
                    // Otherwise the selection is reset and the three action buttons are hidden
                    // before the row is inserted, uploaded and the list refreshed.
                    if (!cPelayanan.moveToFirst()) {
                        cPelayanan.close();
                        fragment.checkedCount = 0;
                        fragment.selectedRegComs = "";
                        fragment.editButton.setVisibility(View.GONE);
                        fragment.deleteButton.setVisibility(View.GONE);
                        fragment.uploadButton.setVisibility(View.GONE);
                        fragment.database.getClass();
                        // The row is inserted before uploadIdentifikasi and refreshData, so both
                        // run after it has been written.
                        SapiDatabaseHelper.insertPelayananSisi(regCom, nama);
                        fragment.uploadIdentifikasi();
                        fragment.refreshData();
                    } else {
                        cPelayanan.close();
                        Toast.makeText(fragment.getHostContext(), "REG COM PETERNAK SUDAH ADA DALAM LIST", Toast.LENGTH_LONG).show();
                    }
                } else if (fragment.pendingCount == 2) {
                    fragment.startProgressUpdate();
                    List<Map<String, String>> dataList = new ArrayList<>();

                    // Each element has its own try, as in cases 2 and 3, so an element missing a
                    // field is skipped.
                    for (int i = 0; i < anggotaArray.length(); i++) {
                        try {
                            JSONObject anggota = anggotaArray.getJSONObject(i);
                            String regCom = anggota.getString("REG_COM");
                            String nama = anggota.getString("NAMA");
                            String alamat = anggota.getString("ALAMAT");
                            String kota = anggota.getString("KOTA");

                            Map<String, String> listMap = new HashMap<>();
                            listMap.put("REG_COM", regCom);
                            listMap.put("NAMA", nama);
                            listMap.put("ALAMAT", alamat);
                            listMap.put("KOTA", kota);
                            dataList.add(listMap);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    String[] from = {"REG_COM", "NAMA", "ALAMAT", "KOTA"};
                    int[] to = {R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4};

                    SimpleAdapter adapter = new SimpleAdapter(fragment.getHostActivity(), dataList, R.layout.content_list_cari_agt, from, to);
                    // The list goes to the fragment's searchListView, and no dialog is dismissed
                    // in this branch.
                    fragment.searchListView.setAdapter(adapter);
                }
            } else {
                // A success other than 1 shows the server message as a long toast.
                fragment.startProgressUpdate();
                Toast.makeText(fragment.getHostActivity(), response.getString("message"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure, including a failed target cast, is only printed, and no progress update
            // or toast follows.
            e.printStackTrace();
        }
    }


    /**
     * synchronized makes calls to removeRoute on one handler run one at a time, but the set itself
     * is not synchronized for other code. The target must be the type 9 set, or the cast throws
     * ClassCastException.
     */
    public final synchronized void removeRoute(Route route) {
        // A null route throws NullPointerException before the set is touched.
        Intrinsics.checkNotNullExpressionValue(route, "route");
        ((Set)this.target).remove(route);
    }
}
