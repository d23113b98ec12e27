// Stand-in for AndroidX core's ViewCompat API 17 helpers (renamed).
package g0;

import android.view.View;

public final class d0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
