/*
 * Overrides two hooks of the shared savings fragment: it reads the member key from a static field
 * on each call and refreshes through a tab callback bound to itself.
 */
package simpanan;

import com.sydevo.mobile.beranda.MainActivityPtg;

import app.simpanan.SimpananFragment;
import app.simpanan.SimpananTabCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** The savings of the member the officer has chosen (MainActivityPtg.regcomAnggota). */
public class SimpananPtgFragment extends SimpananFragment {
    @Override
    public String regCom() {
        // The field is read on each call, so a change made after the fragment was created still
        // takes effect.
        return MainActivityPtg.regcomAnggota;
    }

    @Override
    public OnRefreshListener refreshListener() {
        return new SimpananTabCallback(this);
    }
}
