package app.simpanan;

import com.sydevo.mobile.deposits.DetailSimpananActivity;

import b1.OnRefreshListener;

/** Pull-to-refresh of the savings detail: androidx.activity.e kind 23 reloads it. */
public final class DetailSimpananCallback implements OnRefreshListener {
    public final DetailSimpananActivity activity;

    public DetailSimpananCallback(DetailSimpananActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.post(new androidx.activity.e(23, this));
    }
}
