package com.sydevo.mobile.login;

import android.content.DialogInterface;

import app.ui.MultiCallback;

/** ULANG button of the login error dialog: posts the same credentials again. */
public final class LoginRetryListener implements DialogInterface.OnClickListener {
    public final MultiCallback listener;

    public LoginRetryListener(MultiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.login((LoginActivity) listener.first);
    }
}
