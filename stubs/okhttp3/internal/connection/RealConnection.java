// Stand-in for OkHttp's RealConnection: a pooled socket, its calls and idle time, its handshake and
// protocol.
package okhttp3.internal.connection;

import java.io.IOException;
import java.net.Socket;

public final class RealConnection {
    public final Socket socket;
    public int allocations;
    public long idleAtNanos = System.nanoTime();
    public Object handshake;
    public Object protocol;
    // Set when no further exchange may use this connection.
    public boolean noNewExchanges;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
