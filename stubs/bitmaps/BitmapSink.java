// Stand-in for a Glide bitmap sink: a decoded bitmap handed over with its pool.
package bitmaps;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapSink {
    void putBitmap(Bitmap bitmap, BitmapPool pool);
}
