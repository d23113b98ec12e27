package app.pinjaman;

import b1.OnRefreshListener;

/** Pull-to-refresh of the officer's loan list: androidx.activity.e kind 22 reloads it. */
public final class PinjamanPtgHandler implements OnRefreshListener {
    public final PinjamanPtgFragment fragment;

    public PinjamanPtgHandler(PinjamanPtgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new androidx.activity.e(22, this));
    }
}
