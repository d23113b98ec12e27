// Stand-in for OkHttp's internal Util: quiet close and timed wait on a lock.
package okhttp3.internal;

import java.net.Socket;

public final class Util {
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
