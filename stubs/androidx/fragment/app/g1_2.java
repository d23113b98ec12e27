// Stand-in for the Fragment SpecialEffectsController.Operation (renamed): its signals, its fragment's view visibility and its final state.
package androidx.fragment.app;

import java.util.HashSet;

public class g1_2 {
    public static class Target {
        public int K;
    }

    public final HashSet<Object> e = new HashSet<>();
    public final Target c = new Target();
    public int a;
    public boolean complete;

    // complete
    public void b() {
        complete = true;
    }
}
