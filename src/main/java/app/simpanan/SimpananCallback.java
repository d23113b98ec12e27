package app.simpanan;

import b1.OnRefreshListener;

/** Pull-to-refresh of the member's savings list: androidx.activity.e kind 24 reloads it. */
public final class SimpananCallback implements OnRefreshListener {
    public final SimpananFragment fragment;

    public SimpananCallback(SimpananFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new androidx.activity.e(24, this));
    }
}
