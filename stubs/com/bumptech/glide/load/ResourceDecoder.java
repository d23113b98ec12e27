// Stand-in for Glide's ResourceDecoder with no member used here.
package com.bumptech.glide.load;

public interface ResourceDecoder {
}
