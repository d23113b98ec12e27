/*
 * Serves DetailSapiActivity in two roles. As the pull listener it posts ActionRunnable kind 29
 * onto the refresh layout. As the reply listener it turns the server's data_sapi object into a
 * two-line list of field names and values. Failures leave the list unchanged: a bad reply shows
 * the server message as a toast, and a network error shows a dialog.
 */
package ixretro.listeners;

import android.app.AlertDialog;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.sydevo.mobile.sisi.DetailSapiActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

/** Reloads the cow detail on pull (app.ui.ActionRunnable kind 29) and shows each field of the record. */
public final class DetailSapiCallback implements OnRefreshListener, JSONObjectRequestListener {
    public final DetailSapiActivity activity;

    public DetailSapiCallback(DetailSapiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // post queues the runnable on the UI thread instead of running it inside the refresh
        // callback.
        activity.swipeRefreshLayout.post(new app.ui.ActionRunnable(29, this));
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject sapi = response.optJSONObject("data_sapi");
        // A reply with success 1 but no data_sapi also counts as failure, and the list keeps its
        // old contents.
        if (response.optInt("success") != 1 || sapi == null) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // One row per field, in the JSONObject's key order. Example: {"A":"x","B":3} gives rows A
        // with x and B with 3.
        for (Iterator<String> keys = sapi.keys(); keys.hasNext(); ) {
            String key = keys.next();
            HashMap<String, String> row = new HashMap<>();
            row.put("KEY", key);
            row.put("VALUE", sapi.optString(key));
            rows.add(row);
        }
        // A new adapter replaces the whole list on each good reply.
        activity.listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                new String[]{"KEY", "VALUE"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onError(ANError error) {
        // The dialog shows errorDetail, and only CANCEL closes it.
        new AlertDialog.Builder(activity).setTitle("Pemberitahuan").setMessage(error.errorDetail)
                .setNegativeButton("CANCEL", null).show();
    }
}
