package x4;

import android.content.DialogInterface;

import com.sydevo.mobile.login.LoginActivity;

/** ULANG button of the device-settings error dialog (mode 3): registers the device again. */
public final class h_2 implements DialogInterface.OnClickListener {
    public final a2.f_2 h;

    public h_2(int mode, a2.f_2 listener) {
        h = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.registerDevice((LoginActivity) h.h);
    }
}
