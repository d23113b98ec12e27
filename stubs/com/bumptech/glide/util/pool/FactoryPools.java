// Stand-in for Glide's FactoryPools: its Factory and Poolable.
package com.bumptech.glide.util.pool;

public final class FactoryPools {
    public interface Factory {
        Object create();
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }
}
