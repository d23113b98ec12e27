// Stand-in for AndroidX core's ViewCompat, with its API 16 and 17 helpers: insets, layout direction and
// running an action at the next animation frame.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap sViewPropertyAnimatorMap;

    public static void dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.dispatchApplyWindowInsets(insets.mImpl.insets);
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static final class Api16Impl {
        public static boolean getFitsSystemWindows(View view) {
            return view.getFitsSystemWindows();
        }

        public static void postInvalidateOnAnimation(View view) {
            view.postInvalidateOnAnimation();
        }
    }

    public static final class Api17Impl {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
