// Stand-in for OkHttp's ConnectionPool; the app only builds it, with its time unit.
package okhttp3;

import java.util.concurrent.TimeUnit;

public class ConnectionPool {
    public ConnectionPool(TimeUnit timeUnit) {
    }
}
