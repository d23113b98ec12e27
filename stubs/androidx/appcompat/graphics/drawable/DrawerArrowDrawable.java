// Stand-in for AppCompat's DrawerArrowDrawable: three bars that turn with the drawer's progress.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private boolean verticalMirror;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        // Fixed white here, where AppCompat takes the color from the theme's drawerArrowStyle.
        paint.setColor(Color.WHITE);
    }

    public void setVerticalMirror(boolean mirror) {
        if (verticalMirror != mirror) {
            verticalMirror = mirror;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.height() / 8f;
        canvas.save();
        // Only turns three bars, where AppCompat also morphs them into an arrow.
        canvas.rotate((verticalMirror ? -180 : 180) * progress, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 3; i++) {
            float top = b.top + bar * (1 + 2.5f * i);
            canvas.drawRect(b.left + bar, top, b.right - bar, top + bar, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
