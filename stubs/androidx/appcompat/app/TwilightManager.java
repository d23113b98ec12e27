// Stand-in for AppCompat's TwilightManager, for its TwilightState; only created here.
package androidx.appcompat.app;

public final class TwilightManager {
    public static final class TwilightState {
    }
}
