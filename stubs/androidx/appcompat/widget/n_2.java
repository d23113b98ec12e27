// Stand-in for AppCompat's ActionMenuPresenter (renamed): shows the overflow menu of its menu view.
package androidx.appcompat.widget;

public class n_2 {
    private final android.widget.ActionMenuView view;

    public n_2(android.widget.ActionMenuView view) {
        this.view = view;
    }

    // showOverflowMenu
    public boolean n() {
        return view.showOverflowMenu();
    }
}
