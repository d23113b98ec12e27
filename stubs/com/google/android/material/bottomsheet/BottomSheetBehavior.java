// Stand-in for Material's BottomSheetBehavior: its drag helper and its state.
package com.google.android.material.bottomsheet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
