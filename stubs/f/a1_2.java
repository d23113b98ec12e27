// Stand-in for AppCompat's TwilightManager.TwilightState (renamed).
package f;

public final class a1_2 {
    public boolean isNight;
    public long nextUpdate;
}
