package app.savings;

import com.sydevo.mobile.beranda.MainActivityPtg;

/** The officer's view of the milk volumes of the member chosen on the main screen. */
public class LiterPtgFragment extends LiterAgtFragment {
    @Override
    public String regCom() {
        return MainActivityPtg.regcomAnggota;
    }
}
