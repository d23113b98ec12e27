// Stand-in for AppCompat's resource helper (renamed): a drawable by id.
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class CompatHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
