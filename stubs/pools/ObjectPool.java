// Stand-in for Glide's FactoryPools.Factory/Resetter pair (renamed).
package pools;

public interface ObjectPool {
    Object createObject();

    void onStart(PoolItem item);

    void recycle(PoolItem item);
}
