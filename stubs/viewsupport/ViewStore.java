// Stand-in for androidx.core's ViewCompat (renamed): its per-view store.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewStore {
    public static WeakHashMap views = new WeakHashMap();
}
