// Stand-in for Glide's StateVerifier: whether the pooled object is released.
package com.bumptech.glide.util.pool;

public final class StateVerifier {
    public volatile boolean isReleased;
}
