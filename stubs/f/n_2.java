// Stand-in for AppCompat's AlertDialog (renamed): p = resolveDialogTheme.
package f;

import android.content.Context;
import android.util.TypedValue;

public class n_2 {
    public static int p(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
