/*
 * Posting kind 25 defers to the UI thread an action that stops the spinner and reloads for
 * MainActivityPtg.regcomAnggota.
 */
package app.simpanan;

import simpanan.SimpananPtgFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the officer's savings list: app.ui.ActionRunnable kind 25 reloads it. */
public final class SimpananTabCallback implements OnRefreshListener {
    public final SimpananPtgFragment fragment;

    public SimpananTabCallback(SimpananPtgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new app.ui.ActionRunnable(25, this));
    }
}
