// Stand-in for androidx.fragment.app.FragmentManager: puts fragment views into their containers.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public class FragmentManager {
    private final FragmentActivity host;
    private final SparseArray<Fragment> shown = new SparseArray<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentById(int containerId) {
        return shown.get(containerId);
    }

    /**
     * Swaps views at once, calling only onDestroyView, onCreateView and onActivityCreated; the
     * library runs the full fragment lifecycle.
     */
    void replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        Fragment old = shown.get(containerId);
        if (old != null) {
            container.removeView(old.view);
            old.onDestroyView();
            old.view = null;
        }
        fragment.host = host;
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
        shown.put(containerId, fragment);
        fragment.onActivityCreated(null);
    }

    void destroy() {
        for (int i = 0; i < shown.size(); i++) {
            shown.valueAt(i).onDestroyView();
        }
        shown.clear();
    }
}
