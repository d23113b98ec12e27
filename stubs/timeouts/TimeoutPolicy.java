// Stand-in for OkHttp's connection pool (renamed); the app only builds it, with its time unit.
package timeouts;

import java.util.concurrent.TimeUnit;

public class TimeoutPolicy {
    public TimeoutPolicy(TimeUnit timeUnit) {
    }
}
