/*
 * Loads announcements into PengumumanActivity when the user pulls to refresh, and also serves as
 * the JSON listener for the reply. onRefresh posts ActionRunnable kind 26 to the swipe layout.
 * onResponse turns the reply's pengumuman array into two-line rows in the activity's listView, and
 * onError shows the library's error detail in a dialog.
 */
package pengumuman;

import android.app.AlertDialog;
import android.widget.SimpleAdapter;

import com.sydevo.mobile.notification.PengumumanActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

/** Reloads the announcements on pull (app.ui.ActionRunnable kind 26) and shows the server's list. */
public final class PengumumanRefresher implements OnRefreshListener, JSONObjectRequestListener {
    public final PengumumanActivity activity;

    public PengumumanRefresher(PengumumanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // View.post runs the runnable later on the UI thread, not inside the refresh callback.
        activity.swipeRefreshLayout.post(new app.ui.ActionRunnable(26, this));
    }

    @Override
    public void onResponse(JSONObject response) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // optJSONArray returns null when the key is missing or is not an array; the loop guard
        // then gives an empty list, which still replaces the adapter.
        JSONArray items = response.optJSONArray("pengumuman");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            HashMap<String, String> row = new HashMap<>();
            // Date and title are joined by two spaces, so a TANGGAL of A and a JUDUL of B show as
            // "A  B".
            row.put("JUDUL", item.optString("TANGGAL") + "  " + item.optString("JUDUL"));
            row.put("ISI", item.optString("ISI"));
            rows.add(row);
        }
        // Every reply installs a new SimpleAdapter; JUDUL fills text1 and ISI fills text2 of the
        // platform's two-line item layout.
        activity.listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                new String[]{"JUDUL", "ISI"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onError(ANError error) {
        // CANCEL has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("Pemberitahuan").setMessage(error.errorDetail)
                .setNegativeButton("CANCEL", null).show();
    }
}
