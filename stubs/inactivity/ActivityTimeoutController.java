// Stand-in for a scanner library's activity timeout (renamed): at the timeout its activity finishes.
package inactivity;

import android.app.Activity;

public class ActivityTimeoutController {
    public final Activity activity;

    public ActivityTimeoutController(Activity activity) {
        this.activity = activity;
    }

    public static void handleTimeout(ActivityTimeoutController controller) {
        controller.activity.finish();
    }
}
