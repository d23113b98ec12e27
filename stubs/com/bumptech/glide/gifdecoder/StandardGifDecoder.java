// Stand-in for Glide's StandardGifDecoder: the raw GIF bytes.
package com.bumptech.glide.gifdecoder;

import java.nio.ByteBuffer;

public class StandardGifDecoder {
    public ByteBuffer rawData;
}
