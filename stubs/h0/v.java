// Stand-in for AndroidX core's AccessibilityViewCommand (renamed).
package h0;

import android.view.View;

public interface v {
    boolean e(View view);
}
