package ixretro.listeners;

import android.os.Handler;

import b1.OnRefreshListener;

/** Pull-to-refresh of the cow list on the officer's screen: BackgroundTask kind 1 reloads it. */
public final class PtgFragment implements OnRefreshListener {
    public final AgtFragment fragment;

    public PtgFragment(AgtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new BackgroundTask(1, this), 1000L);
    }
}
