package app.pinjaman;

import b1.OnRefreshListener;

/** Pull-to-refresh of the member's loan list: androidx.activity.e kind 21 reloads it. */
public final class PinjamanAgtHandler implements OnRefreshListener {
    public final PinjamanAgtFragment fragment;

    public PinjamanAgtHandler(PinjamanAgtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.post(new androidx.activity.e(21, this));
    }
}
