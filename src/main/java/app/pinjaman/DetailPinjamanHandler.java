/*
 * Posting to the SwipeRefreshLayout defers the reload to the UI thread's queue, where it runs
 * after onRefresh returns.
 */
package app.pinjaman;

import com.sydevo.mobile.credit.DetailPinjamanActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of a loan's detail: app.ui.ActionRunnable kind 20 reloads it. */
public final class DetailPinjamanHandler implements OnRefreshListener {
    public final DetailPinjamanActivity activity;

    public DetailPinjamanHandler(DetailPinjamanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.post(new app.ui.ActionRunnable(20, this));
    }
}
