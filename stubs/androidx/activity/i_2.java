// Stand-in for AndroidX Activity's ComponentActivity (renamed): k is the platform back-press fallback.
package androidx.activity;

public class i_2 extends android.app.Activity {
    public static void k(i_2 activity) {
        activity.finishAfterTransition();
    }
}
