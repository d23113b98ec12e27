// Stand-in for OkHttp's RealConnection (renamed): a socket with its handshake and protocol.
package transport;

import java.io.IOException;
import java.net.Socket;

public class Connection {
    public final Socket socket;
    public Object handshake;
    public Object protocol;
    // Set when no further exchange may use this connection.
    public boolean noNewExchanges;

    public Connection(Socket socket) {
        this.socket = socket;
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
