package dialogs;

import android.content.DialogInterface;

import app.beranda.AgtResponseHandler;
import app.beranda.PtgResponseHandler;

/** ULANG of the main screens' error dialogs: kind 1 reconnects the member screen, 2 registers the officer's device again. */
public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object handler;

    public RetryClickListener(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            ((AgtResponseHandler) handler).activity.connectToServer();
        } else {
            ((PtgResponseHandler) handler).activity.registerDevice();
        }
    }
}
