package e5;

import android.content.DialogInterface;

import com.sydevo.mobile.login.LoginActivity;

/** ULANG button of the login error dialog (mode 2): posts the same credentials again. */
public final class b_2 implements DialogInterface.OnClickListener {
    public final androidx.activity.result.c_2 h;

    public b_2(androidx.activity.result.c_2 listener, int mode) {
        h = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.login((LoginActivity) h.first);
    }
}
