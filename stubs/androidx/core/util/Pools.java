// Stand-in for AndroidX core's Pools, for its Pool.
package androidx.core.util;

public final class Pools {
    public interface Pool {
        Object acquire();

        boolean release(Object instance);
    }
}
