// Stand-in for AndroidX core's ViewCompat (renamed).
package g0;

import android.view.View;

import java.util.WeakHashMap;

public final class u0_2 {
    public static WeakHashMap a;

    public static void b(View view, t1_2 insets) {
        view.dispatchApplyWindowInsets(insets.a.insets);
    }
}
