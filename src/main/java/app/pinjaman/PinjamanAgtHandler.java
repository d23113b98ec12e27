package app.pinjaman;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the member's loan list: app.ui.ActionRunnable kind 21 reloads it. */
public final class PinjamanAgtHandler implements OnRefreshListener {
    public final PinjamanAgtFragment fragment;

    public PinjamanAgtHandler(PinjamanAgtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new app.ui.ActionRunnable(21, this));
    }
}
