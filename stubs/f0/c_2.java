// Stand-in for AndroidX core's Pools.Pool (renamed).
package f0;

public interface c_2 {
    Object acquire();

    boolean release(Object instance);
}
