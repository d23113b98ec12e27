// Stand-in for ConstraintLayout's PriorityGoalRow (renamed).
package n;

public class g_2 {
}
