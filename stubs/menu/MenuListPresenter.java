// Stand-in for AppCompat's ListMenuPresenter (renamed): a panel's menu presenter (field type only).
package menu;

public class MenuListPresenter {
}
