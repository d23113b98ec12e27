// Stand-in for AppCompat's TwilightManager.TwilightState (renamed); only created here.
package f;

public final class a1_2 {
}
