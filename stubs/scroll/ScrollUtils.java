// Stand-in for androidx.core's ListViewCompat (renamed): scrolls a list by pixels.
package scroll;

import android.widget.ListView;

public final class ScrollUtils {
    public static void scrollBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
