// Stand-in for AppCompat's ActionMenuPresenter: shows the overflow menu of its menu view.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    private final android.widget.ActionMenuView view;

    public ActionMenuPresenter(android.widget.ActionMenuView view) {
        this.view = view;
    }

    public boolean showOverflowMenu() {
        return view.showOverflowMenu();
    }
}
