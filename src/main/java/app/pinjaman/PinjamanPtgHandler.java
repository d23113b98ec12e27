package app.pinjaman;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the officer's loan list: app.ui.ActionRunnable kind 22 reloads it. */
public final class PinjamanPtgHandler implements OnRefreshListener {
    public final PinjamanPtgFragment fragment;

    public PinjamanPtgHandler(PinjamanPtgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new app.ui.ActionRunnable(22, this));
    }
}
