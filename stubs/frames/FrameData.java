// Stand-in for Glide's StandardGifDecoder (renamed): the raw GIF bytes.
package frames;

import java.nio.ByteBuffer;

public class FrameData {
    public ByteBuffer buffer;
}
