/*
 * Reuses the member loan screen for the officer's chosen member through the three hooks. regCom()
 * reads MainActivityPtg.regcomAnggota, refresh uses PinjamanPtgHandler, and progress uses
 * MessageHandler kind 5 instead of 4.
 */
package app.pinjaman;

import com.sydevo.mobile.beranda.MainActivityPtg;

import app.ui.MessageHandler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

/** The loans of the member the officer has chosen (MainActivityPtg.regcomAnggota). */
public class PinjamanPtgFragment extends PinjamanAgtFragment {
    @Override
    public String regCom() {
        return MainActivityPtg.regcomAnggota;
    }

    @Override
    public OnRefreshListener refreshListener() {
        return new PinjamanPtgHandler(this);
    }

    @Override
    public MessageHandler progressHandler() {
        return new MessageHandler(5, this);
    }
}
