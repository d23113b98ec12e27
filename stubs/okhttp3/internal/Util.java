// Stand-in for OkHttp's internal Util: the empty response body, quiet close and timed wait on a lock.
package okhttp3.internal;

import java.net.Socket;

import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

public final class Util {
    public static final ResponseBody EMPTY_RESPONSE = new RealResponseBody(null, 0, null);

    private Util() {
    }

    public static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }

    public static void lockAndWaitNanos(long nanos, Object lock) throws InterruptedException {
        synchronized (lock) {
            lock.wait(nanos / 1_000_000L, (int) (nanos % 1_000_000L));
        }
    }
}
