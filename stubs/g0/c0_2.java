// Stand-in for AndroidX core's ViewCompat API 16 helpers (renamed).
package g0;

import android.view.View;

public final class c0_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    public static void k(View view) {
        view.postInvalidateOnAnimation();
    }
}
