// Stand-in for Glide's DefaultConnectivityMonitor: the connectivity state and its listener.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.ConnectivityListener;

public class DefaultConnectivityMonitor {
    public boolean isConnected;
    public final ConnectivityListener listener;

    public DefaultConnectivityMonitor(ConnectivityListener listener) {
        this.listener = listener;
    }

    public static boolean isConnected(Context context) {
        // Lets lookup exceptions propagate; the library catches them and returns true.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
