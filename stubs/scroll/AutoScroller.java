// Stand-in for androidx.core's AutoScrollHelper (renamed): scrolls a list while a touch rests at its edge.
package scroll;

import android.view.View;
import android.widget.ListView;

public abstract class AutoScroller {
    public boolean active;
    public boolean needsStart;
    public boolean needsCancel;
    public final ScrollAnimator animator = new ScrollAnimator();
    public final View scrollView;
    public final ListView scrollTarget;

    public AutoScroller(ListView target) {
        scrollView = target;
        scrollTarget = target;
    }

    public abstract boolean canScroll();
}
