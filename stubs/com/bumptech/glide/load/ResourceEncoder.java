// Stand-in for Glide's ResourceEncoder, for its encode strategy.
package com.bumptech.glide.load;

public interface ResourceEncoder {
    int getEncodeStrategy(Options options);
}
