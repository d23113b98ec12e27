// Stand-in for zxing-android-embedded's CaptureManager (renamed): the activity it finishes on inactivity.
package inactivity;

import android.app.Activity;

public class InactivityWatcher {
    public static int count;
    public final Activity activity;

    public InactivityWatcher(Activity activity) {
        this.activity = activity;
    }
}
