// Stand-in for ConstraintLayout's BasicMeasure.Measure (renamed).
package q;

public class b_2 {
    public int a, b, c, d, e, f, g, j;
    public boolean h, i;
}
