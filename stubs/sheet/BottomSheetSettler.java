// Stand-in for BottomSheetBehavior's StateSettlingTracker (renamed): settles the sheet frame by frame.
package sheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetSettler {
    public boolean pending;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;
    public int targetState;

    public BottomSheetSettler(CoordinatorLayout.Behavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settle(int state) {
        // Material's tracker returns without settling when the sheet's view reference is empty;
        // this stub has no such check.
        targetState = state;
        if (!pending) {
            view.postOnAnimation(new app.ui.ActionRunnable(13, this));
            pending = true;
        }
    }
}
