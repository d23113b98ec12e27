// Stand-in for CoordinatorLayout.Behavior (renamed): the base of the bottom sheet's behavior.
package coordinator;

public class CoordinatorBehavior {
}
