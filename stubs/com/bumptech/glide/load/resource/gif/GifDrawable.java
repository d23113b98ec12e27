// Stand-in for Glide's GifDrawable: the decoded GIF's state and the frame loader with its decoder.
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Drawable;

public abstract class GifDrawable extends Drawable {
    public final GifState state = new GifState();

    public static final class GifState {
        public final GifFrameLoader frameLoader = new GifFrameLoader();
    }

    public static final class GifFrameLoader {
        public Object gifDecoder;
    }
}
