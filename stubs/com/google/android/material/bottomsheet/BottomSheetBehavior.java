// Stand-in for Material's BottomSheetBehavior: its drag helper and its state.
package com.google.android.material.bottomsheet;

import coordinator.CoordinatorBehavior;
import drag.DragHelper;

public class BottomSheetBehavior extends CoordinatorBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
