// Stand-in for Glide's BitmapResource (renamed): a bitmap with the pool it returns to.
package d2;

import android.graphics.Bitmap;

public final class c_2 implements w1.b0_2 {
    public final Bitmap bitmap;

    public c_2(Bitmap bitmap, x1.d_2 pool) {
        this.bitmap = bitmap;
    }

    public static c_2 c(Bitmap bitmap, x1.d_2 pool) {
        return bitmap == null ? null : new c_2(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
