// Stand-in for ConstraintLayout's ConstraintWidgetContainer (renamed): q0 = children, c0/d0 =
// minimum width/height, t0 = optimization level, Q() = layout, s0.b = measure-needed flag.
package p;

import java.util.ArrayList;

public class f_2 extends e {
    public final ArrayList<e> q0 = new ArrayList<>();
    public int c0;
    public int d0;
    public int t0;
    public final Flags s0 = new Flags();

    public void N(int w) {
        super.N(Math.max(w, c0));
    }

    public void K(int h) {
        super.K(Math.max(h, d0));
    }

    // The solver that lays the children out is not rebuilt here.
    public void Q() {
    }

    public static final class Flags {
        public boolean b;
    }
}
