// Stand-in for the Fragment SpecialEffectsController, for its Operation: its signals, its fragment's view visibility and its final state.
package androidx.fragment.app;

import java.util.HashSet;

public class SpecialEffectsController {
    public static class Operation {
        public static class FragmentView {
            public int visibility;
        }

        public final HashSet<Object> specialEffectsSignals = new HashSet<>();
        public final FragmentView fragmentView = new FragmentView();
        public int finalState;
        public boolean isComplete;

        public void complete() {
            isComplete = true;
        }
    }
}
