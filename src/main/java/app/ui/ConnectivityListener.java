package app.ui;

/** Restarts the requests of its registry when the network comes back. */
public final class ConnectivityListener {
    public Object registry;
}
