// Stand-in for androidx.customview's ViewDragHelper: slides a view to a place and settles it.
package androidx.customview.widget;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class ViewDragHelper {
    public int dragState;
    public int edgeSize;
    private final OverScroller scroller;
    private View captured;

    public ViewDragHelper(Context context) {
        scroller = new OverScroller(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setDragState(int state) {
        dragState = state;
    }

    public boolean smoothSlideViewTo(View view, int left, int top) {
        captured = view;
        int dx = left - view.getLeft();
        int dy = top - view.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        // The duration is fixed at 256 ms here; the library works it out from the distance.
        scroller.startScroll(view.getLeft(), view.getTop(), dx, dy, 256);
        setDragState(2);
        return true;
    }

    /**
     * Takes no flag to defer callbacks, unlike the library's continueSettling(boolean).
     */
    public boolean continueSettling() {
        if (dragState == 2) {
            boolean more = scroller.computeScrollOffset();
            captured.offsetLeftAndRight(scroller.getCurrX() - captured.getLeft());
            captured.offsetTopAndBottom(scroller.getCurrY() - captured.getTop());
            if (!more) {
                captured.post(new app.ui.ActionRunnable(6, this));
            }
            return more;
        }
        return false;
    }
}
