// Stand-in for ConstraintLayout's ConstraintWidget: its dimension behaviours, ratio, resolved
// match-constraint defaults, size and baseline.
package androidx.constraintlayout.core.widgets;

public class ConstraintWidget {
    public int[] mListDimensionBehaviors = new int[2];
    public float mDimensionRatio;
    public int[] mResolvedMatchConstraintDefault = new int[2];
    public boolean hasBaseline;
    public int mBaselineDistance;
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int w) {
        width = w;
    }

    public void setHeight(int h) {
        height = h;
    }
}
