package com.sydevo.mobile.login;

import android.content.DialogInterface;

import app.ui.ResponseListener;

/** ULANG button of the device-settings error dialog: registers the device again. */
public final class SettingsRetryListener implements DialogInterface.OnClickListener {
    public final ResponseListener listener;

    public SettingsRetryListener(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.registerDevice((LoginActivity) listener.target);
    }
}
