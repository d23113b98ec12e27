// Stand-in for a Glide bitmap sink (renamed).
package bitmaps;

import android.graphics.Bitmap;

import cache.BitmapCache;

public interface BitmapPool {
    void putBitmap(Bitmap bitmap, BitmapCache cache);
}
