// Stand-in for Glide's BitmapPool (renamed).
package x1;

import android.graphics.Bitmap;

public interface d_2 {
    void put(Bitmap bitmap);
}
