// Stand-in for androidx.core's ViewCompat (renamed): runs an action at the next animation frame.
package viewsupport;

import android.view.View;

public final class ViewPoster {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
