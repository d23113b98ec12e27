// Stand-in for ConstraintLayout's BasicMeasure, for its Measure and Measurer.
package androidx.constraintlayout.core.widgets.analyzer;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class BasicMeasure {
    public static class Measure {
        /**
         * Behaviours are ints here, not ConstraintWidget.DimensionBehaviour values as in the
         * library.
         */
        public int horizontalBehavior, verticalBehavior, horizontalDimension, verticalDimension, measuredWidth,
                measuredHeight, measuredBaseline, measureStrategy;
        public boolean measuredHasBaseline, measuredNeedsSolverPass;
    }

    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }
}
