// Stand-in for AndroidX core's OnApplyWindowInsetsListener (renamed).
package g0;

import android.view.View;

public interface t {
    t1_2 m(View view, t1_2 insets);
}
