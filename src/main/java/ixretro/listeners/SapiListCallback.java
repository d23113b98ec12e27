/*
 * Receives the cow-list JSON for a DaftarSapiFragment and fills its list, and handles its
 * pull-to-refresh by posting a delayed BackgroundTask of kind 0, which stops the spinner and
 * reloads. Every path through onResponse and onError hides the fragment's progress indicator. When
 * success is 1, each row of data_sapi becomes a map of eight string fields shown through a
 * SimpleAdapter. Any other value only shows the server message.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sydevo.mobile.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

/**
 * Loads the cow list for DaftarSapiFragment and handles its pull-to-refresh.
 */
public final class SapiListCallback implements OnRefreshListener, JSONObjectRequestListener {

    public final DaftarSapiFragment fragment;


    public SapiListCallback(DaftarSapiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ANError error) {
        DaftarSapiFragment.hideProgress(fragment);
        String errorDetailStr = "";
        // The error code only decides whether the code and body are logged; both branches log the
        // same detail line.
        if (error.errorCode != 0) {
            Log.d("MainActivityAgt", "onError errorCode : " + error.errorCode);
            Log.d("MainActivityAgt", "onError errorBody : " + error.errorBody);
            errorDetailStr += "onError errorDetail : " + error.errorDetail;
        }else{
            errorDetailStr += "onError errorDetail : " + error.errorDetail;
        }
        Log.d("MainActivityAgt", errorDetailStr);
        // The alert shows errorDetail with a CANCEL button whose null listener just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivityContext());
        builder.setTitle("Pemberitahuan");
        builder.setMessage(error.errorDetail).setNegativeButton("CANCEL", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the calling thread's Looper. After one second, BackgroundTask
        // kind 0 stops the refresh spinner and reloads using MainActivityAgt.regComPref.
        new Handler().postDelayed(new BackgroundTask(0, this), 1000L);
    }


    @Override
    public void onResponse(JSONObject object) {
        try {

            // successCode is kept on the fragment. A missing "success" key throws into the outer
            // catch.
            fragment.successCode = object.getInt("success");
            if(fragment.successCode == 1){
                JSONArray identifikasiListArr = object.getJSONArray("data_sapi");


                ArrayList<HashMap<String, String>> hashMapArrayList;
                hashMapArrayList = new ArrayList<>();

                String IDSAPI, TELINGA, NAMASAPI, TGLLAHIR, IDSAPIBAPAK, IDSAPIIBU, METODA, KETMETODA;

                DaftarSapiFragment.hideProgress(fragment);
                int i = 0;
                // A row missing any of the eight keys throws JSONException, which is printed; the
                // row is skipped and not counted. For example, 3 rows with one lacking KETMETODA
                // show a count of 2.
                for (int counter = 0; counter < identifikasiListArr.length(); counter++) {
                    try {
                        JSONObject obj = identifikasiListArr.getJSONObject(counter);
                        IDSAPI = obj.getString("IDSAPI");
                        TELINGA = obj.getString("TELINGA");
                        NAMASAPI = obj.getString("NAMASAPI");
                        TGLLAHIR = obj.getString("TGLLAHIR");
                        IDSAPIBAPAK = obj.getString("IDSAPIBAPAK");
                        IDSAPIIBU = obj.getString("IDSAPIIBU");
                        METODA = obj.getString("METODA");
                        KETMETODA = obj.getString("KETMETODA");
                        i++;
                        HashMap<String, String> listIdentifikasi = new HashMap<>();
                        listIdentifikasi.put("IDSAPI", IDSAPI);
                        listIdentifikasi.put("TELINGA", TELINGA);
                        listIdentifikasi.put("NAMASAPI", NAMASAPI);
                        listIdentifikasi.put("TGLLAHIR", TGLLAHIR);
                        listIdentifikasi.put("IDSAPIBAPAK", IDSAPIBAPAK);
                        listIdentifikasi.put("IDSAPIIBU", IDSAPIIBU);
                        listIdentifikasi.put("METODA", METODA);
                        listIdentifikasi.put("KETMETODA", KETMETODA);

                        hashMapArrayList.add(listIdentifikasi);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.countView.setText(String.valueOf(i));
                // The key and id arrays pair by position, so IDSAPI fills kolom1 and so on through
                // KETMETODA in kolom8.
                ListAdapter adapter = new SimpleAdapter(fragment.getActivityContext(), hashMapArrayList, R.layout.content_list_daftar_sapi, new String[]{"IDSAPI", "TELINGA", "NAMASAPI", "TGLLAHIR", "IDSAPIBAPAK", "IDSAPIIBU", "METODA", "KETMETODA"}, new int[]{R.id.kolom1, R.id.kolom2, R.id.kolom3, R.id.kolom4, R.id.kolom5, R.id.kolom6, R.id.kolom7, R.id.kolom8});
                fragment.listView.setAdapter(adapter);

                // The list is already shown at this point, so a missing "message" key only loses
                // the toast and lands in the outer catch.
                Toast.makeText(fragment.getActivityContext(), object.getString("message"), Toast.LENGTH_SHORT).show();

            }else{
                DaftarSapiFragment.hideProgress(fragment);
                Toast.makeText(fragment.getActivityContext(), object.getString("message"), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            DaftarSapiFragment.hideProgress(fragment);
            e.printStackTrace();
        }
    }

}
