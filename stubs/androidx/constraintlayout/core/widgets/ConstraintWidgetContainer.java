// Stand-in for ConstraintLayout's ConstraintWidgetContainer: its children, minimum size, optimization
// level, layout() and the dependency graph's build-needed flag.
package androidx.constraintlayout.core.widgets;

import java.util.ArrayList;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> mChildren = new ArrayList<>();
    public int mMinWidth;
    public int mMinHeight;
    public int mOptimizationLevel;
    public final DependencyGraph mDependencyGraph = new DependencyGraph();

    public void setWidth(int w) {
        super.setWidth(Math.max(w, mMinWidth));
    }

    public void setHeight(int h) {
        super.setHeight(Math.max(h, mMinHeight));
    }

    // The solver that lays the children out is not rebuilt here.
    public void layout() {
    }

    public static final class DependencyGraph {
        public boolean mNeedBuildGraph;
    }
}
