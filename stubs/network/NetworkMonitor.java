// Stand-in for Glide's DefaultConnectivityMonitor (renamed): the connectivity state and its listener.
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.ConnectivityListener;

public class NetworkMonitor {
    public boolean isConnected;
    public final ConnectivityListener listener;

    public NetworkMonitor(ConnectivityListener listener) {
        this.listener = listener;
    }

    public static boolean checkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
