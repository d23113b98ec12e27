// Stand-in for OkHttp's RealConnectionPool: the pooled connections and their limits.
package okhttp3.internal.connection;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class RealConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public boolean cleanupRunning;

    public RealConnectionPool(int maxIdleConnections, long keepAlive, TimeUnit unit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = unit.toNanos(keepAlive);
    }

    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        // Nothing is pruned here, while OkHttp drops leaked call references before it counts.
        return connection.allocations;
    }

    public synchronized void evictAll() {
        connections.removeIf(connection -> {
            if (connection.allocations > 0) {
                return false;
            }
            Util.closeQuietly(connection.socket);
            return true;
        });
    }
}
