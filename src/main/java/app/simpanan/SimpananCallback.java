package app.simpanan;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the member's savings list: app.ui.ActionRunnable kind 24 reloads it. */
public final class SimpananCallback implements OnRefreshListener {
    public final SimpananFragment fragment;

    public SimpananCallback(SimpananFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new app.ui.ActionRunnable(24, this));
    }
}
