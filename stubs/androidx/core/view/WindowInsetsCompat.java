// Stand-in for AndroidX core's WindowInsetsCompat and its Impl, over android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(this, insets);
    }

    public int getSystemWindowInsetBottom() {
        return mImpl.insets.getSystemWindowInsetBottom();
    }

    public int getSystemWindowInsetLeft() {
        return mImpl.insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return mImpl.insets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetTop() {
        return mImpl.insets.getSystemWindowInsetTop();
    }

    public static final class Impl {
        public final WindowInsets insets;

        /**
         * The owner is ignored here, while the library's Impl keeps it as its host.
         */
        Impl(WindowInsetsCompat owner, WindowInsets insets) {
            this.insets = insets;
        }

        public Insets getSystemWindowInsets() {
            return Insets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        public WindowInsetsCompat consumeSystemWindowInsets() {
            return new WindowInsetsCompat(insets.consumeSystemWindowInsets());
        }
    }
}
