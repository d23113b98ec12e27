// Stand-in for androidx.drawerlayout.widget.DrawerLayout: children with a start/end layout_gravity are drawers, shown when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import drawer.DrawerLayoutParams;

/**
 * Drawers are only shown or hidden by visibility here, with no sliding, scrim or dragging as in
 * the library.
 */
public class DrawerLayout extends FrameLayout {
    // children were sent a cancel while a drawer peeked
    public boolean childrenCanceledTouch;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new DrawerLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
        return new DrawerLayoutParams(source);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new DrawerLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof DrawerLayoutParams;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) {
            child.setVisibility(INVISIBLE);
        }
    }

    private int side(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK & (Gravity.LEFT | Gravity.RIGHT);
    }

    public View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    // drawers are never locked here
    public int getDrawerLockMode(View drawer) {
        return 0;
    }

    public void openDrawer(int gravity) {
        // A gravity with no drawer gives a NullPointerException here; the library throws
        // IllegalArgumentException.
        View drawer = findDrawerWithGravity(gravity);
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(INVISIBLE);
        ((DrawerLayoutParams) drawer.getLayoutParams()).peeking = false;
    }

    public void closeDrawer(int gravity) {
        // As in openDrawer, a missing drawer gives a NullPointerException here rather than the
        // library's IllegalArgumentException.
        closeDrawer(findDrawerWithGravity(gravity));
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public boolean isOpen() {
        return isDrawerOpen(Gravity.START);
    }

    public void closeDrawers(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) != 0 && (!peekingOnly || ((DrawerLayoutParams) child.getLayoutParams()).peeking)) {
                closeDrawer(child);
            }
        }
        childrenCanceledTouch = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Rect bounds = new Rect();
                child.getHitRect(bounds);
                if (side(child) != 0 && child.getVisibility() == VISIBLE && !bounds.contains((int) event.getX(), (int) event.getY())) {
                    closeDrawers(false);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
