// Stand-in for androidx.core's ListViewCompat: scrolls a list by pixels.
package androidx.core.widget;

import android.widget.ListView;

public final class ListViewCompat {
    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
