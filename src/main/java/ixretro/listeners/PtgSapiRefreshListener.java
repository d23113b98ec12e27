package ixretro.listeners;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the cow list on the officer's screen: BackgroundTask kind 1 reloads it. */
public final class PtgSapiRefreshListener implements OnRefreshListener {
    public final DaftarSapiFragment fragment;

    public PtgSapiRefreshListener(DaftarSapiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new BackgroundTask(1, this), 1000L);
    }
}
