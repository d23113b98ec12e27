// Stand-in for Material's BottomSheetBehavior (renamed members): its drag helper and its state.
package com.google.android.material.bottomsheet;

import coordinator.CoordinatorBehavior;
import drag.DragHelper;

public class BottomSheetBehavior extends CoordinatorBehavior {
    public DragHelper M;
    public int L;

    // setStateInternal
    public void D(int state) {
        L = state;
    }
}
