// Stand-in for ConstraintLayout's SolverVariable: its goal strength vector.
package androidx.constraintlayout.core;

public class SolverVariable {
    public final float[] goalStrengthVector = new float[9];
}
