// Stand-in for ConstraintLayout's PriorityGoalRow.
package androidx.constraintlayout.core;

public class PriorityGoalRow {
}
