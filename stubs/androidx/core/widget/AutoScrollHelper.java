// Stand-in for androidx.core's AutoScrollHelper: scrolls a list while a touch rests at its edge, with
// its ClampedScroller, the ramp-up and ramp-down of the scroll speed.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public abstract class AutoScrollHelper {
    public boolean active;
    public boolean needsStart;
    public boolean needsCancel;
    public final ClampedScroller animator = new ClampedScroller();
    public final View scrollView;
    public final ListView scrollTarget;

    /**
     * Takes only a ListView, unlike the library, which takes any View.
     */
    public AutoScrollHelper(ListView target) {
        scrollView = target;
        scrollTarget = target;
    }

    public abstract boolean canScroll();

    public static class ClampedScroller {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1L;
        public long lastTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float targetVelocity;

        public float valueAt(long now) {
            if (now < startTime) {
                return 0f;
            }
            if (stopTime < 0 || now < stopTime) {
                // Clamps the fraction only at 1 here; the library clamps it to 0..1.
                return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
            }
            return (1f - stopValue) + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
        }
    }
}
