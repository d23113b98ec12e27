// Stand-in for Material's SideSheetBehavior.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int childWidth;
    public int parentWidth;
}
