// Stand-in for OkHttp's Http2Connection: writes PING frames to the peer.
package okhttp3.internal.http2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Http2Connection {
    public final String connectionName;
    private final DataOutputStream out;

    public Http2Connection(String connectionName, OutputStream out) {
        this.connectionName = connectionName;
        this.out = new DataOutputStream(out);
    }

    // An 8-byte PING frame (type 6, flag 1 = ACK) on stream 0
    public synchronized void writePing(int payload1, int payload2, boolean reply) {
        try {
            out.writeInt(8 << 8 | 6);
            out.writeByte(reply ? 1 : 0);
            out.writeInt(0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        } catch (IOException ignored) {
        }
    }
}
