// Stand-in for ConstraintLayout's SolverVariable (renamed): n = goal strength vector.
package n;

public class i_2 {
    public final float[] n = new float[9];
}
