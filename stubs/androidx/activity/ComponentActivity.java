// Stand-in for AndroidX Activity's ComponentActivity: superOnBackPressed is the platform back press it falls back on.
package androidx.activity;

public class ComponentActivity extends android.app.Activity {
    public static void superOnBackPressed(ComponentActivity activity) {
        activity.finishAfterTransition();
    }
}
