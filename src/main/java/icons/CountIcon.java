/*
 * A drawable that paints a red filled circle fitted to its bounds with a white count centred on
 * it. Its intrinsic size is 24 dp converted to pixels, and the text is half that size. The
 * constructor is private, so instances come only from createCountIcon.
 */
package icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The announcement icon of the main screens: a red disc with the number of announcements. */
public final class CountIcon extends Drawable {

    public final int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;

    private CountIcon(Context context, int count) {
        this.count = count;
        // Example: a density of 2.0 gives 48 px, so the text size is 24 px.
        size = 24 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 2);
    }

    public static Drawable createCountIcon(Context context, int count) {
        return new CountIcon(context, count);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The colour is set before each shape because one paint draws both.
        paint.setColor(0xFFD32F2F);
        // The radius is half the shorter side, so the circle fits bounds that are not square.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        paint.setColor(0xFFFFFFFF);
        // The baseline moves down by a sixth of the icon size to bring the digits near the
        // vertical centre. Example: a 48 px icon moves it 8 px lower.
        canvas.drawText(String.valueOf(count), bounds.exactCenterX(), bounds.exactCenterY() + size / 6, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the circle is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
