// Stand-in for CoordinatorLayout, for its Behavior: the base of the bottom sheet's behavior.
package androidx.coordinatorlayout.widget;

public final class CoordinatorLayout {
    public static class Behavior {
    }
}
