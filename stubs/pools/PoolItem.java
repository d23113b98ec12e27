// Stand-in for Glide's Poolable (renamed).
package pools;

public interface PoolItem {
    void release();
}
