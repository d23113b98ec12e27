// Stand-in for AppCompat's ListMenuPresenter: a panel's menu presenter (field type only).
package androidx.appcompat.view.menu;

public class ListMenuPresenter {
}
