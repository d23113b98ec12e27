/*
 * Waits one second after the user pulls the period list down, then runs a reload action for the
 * fragment it holds.
 */
package periode;

import android.os.Handler;

import app.anggota.PeriodePtgFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** Pull-to-refresh of the period list: reloads through app.ui.ActionRunnable kind 28. */
public final class PeriodeRefreshCallback implements OnRefreshListener {
    public final PeriodePtgFragment fragment;

    public PeriodeRefreshCallback(PeriodePtgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Handler() needs a looper on the calling thread, which the UI thread that delivers
        // onRefresh has.
        new Handler().postDelayed(new app.ui.ActionRunnable(28, this), 1000L);
    }
}
