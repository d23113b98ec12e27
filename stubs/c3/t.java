// Stand-in for Material's ScrimInsetsFrameLayout (renamed).
package c3;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class t extends FrameLayout {
    public Drawable g;
    public Rect h;

    public t(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
