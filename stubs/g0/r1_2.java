// Stand-in for AndroidX core's WindowInsetsCompat.Impl (renamed).
package g0;

import android.view.WindowInsets;

public final class r1_2 {
    public final WindowInsets insets;

    r1_2(t1_2 owner, WindowInsets insets) {
        this.insets = insets;
    }

    public z.c_2 j() {
        return z.c_2.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public t1_2 c() {
        return new t1_2(insets.consumeSystemWindowInsets());
    }
}
