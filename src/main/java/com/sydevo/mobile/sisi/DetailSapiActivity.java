/*
 * Shows one cow's fields fetched from the server. onCreate reads the cow ID from the IDSAPI extra
 * and loads it at once. One DetailSapiCallback both reacts to the pull gesture and receives every
 * reply of loadDetail, which fills listView.
 */
package com.sydevo.mobile.sisi;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydevo.mobile.Api;
import com.sydevo.mobile.R;

import ixretro.listeners.DetailSapiCallback;

/** One cow's record from the server (extra "IDSAPI"), reloaded on pull. */
public class DetailSapiActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;
    public ListView listView;
    public String sapiId;
    public DetailSapiCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_sapi);
        setTitle("Detail Sapi");
        // Null if the caller gave no extra; it is sent as it is.
        sapiId = getIntent().getStringExtra("IDSAPI");
        listView = findViewById(R.id.list_detail_sapi);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        callback = new DetailSapiCallback(this);
        swipeRefreshLayout.setOnRefreshListener(callback);
        loadDetail(sapiId);
    }

    /**
     * Takes the ID as a parameter so the refresh path can reload. The reply always goes to the
     * single callback field.
     */
    public void loadDetail(String idSapi) {
        Api.post(this, "detail_sapi")
                .addBodyParameter("IDSAPI", idSapi)
                .setTag("detail_sapi")
                .build()
                .getAsJSONObject(callback);
    }
}
