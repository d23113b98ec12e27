// Stand-in for ConstraintLayout's ConstraintWidget (renamed): T = dimension behaviours, X = ratio,
// t = match-constraint defaults, q()/l() = width/height, N/K = set them, E/b0 = baseline.
package p;

public class e {
    public int[] T = new int[2];
    public float X;
    public int[] t = new int[2];
    public boolean E;
    public int b0;
    public int width;
    public int height;

    public int q() {
        return width;
    }

    public int l() {
        return height;
    }

    public void N(int w) {
        width = w;
    }

    public void K(int h) {
        height = h;
    }
}
