// Stand-in for AndroidX core's WindowInsetsCompat (renamed), over android.view.WindowInsets.
package g0;

import android.view.WindowInsets;

public final class t1_2 {
    public final r1_2 a;

    public t1_2(WindowInsets insets) {
        a = new r1_2(this, insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }
}
