/*
 * Posting kind 23 to the SwipeRefreshLayout defers the reload to the UI thread. The action stops
 * the spinner and reloads only for the statuses it knows.
 */
package app.simpanan;

import com.sydevo.mobile.deposits.DetailSimpananActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the savings detail: app.ui.ActionRunnable kind 23 reloads it. */
public final class DetailSimpananCallback implements OnRefreshListener {
    public final DetailSimpananActivity activity;

    public DetailSimpananCallback(DetailSimpananActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.post(new app.ui.ActionRunnable(23, this));
    }
}
