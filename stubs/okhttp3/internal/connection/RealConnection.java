// Stand-in for OkHttp's RealConnection: a pooled socket, its calls and idle time.
package okhttp3.internal.connection;

import java.net.Socket;

public final class RealConnection {
    public final Socket socket;
    public int allocations;
    public long idleAtNanos = System.nanoTime();

    public RealConnection(Socket socket) {
        this.socket = socket;
    }
}
