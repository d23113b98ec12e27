// Stand-in for androidx.fragment.app.FragmentTransaction: a replace, carried out at commit.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    /**
     * Replaces at once here; the library's commit is asynchronous.
     */
    public int commit() {
        manager.replace(containerId, fragment);
        return 0;
    }
}
