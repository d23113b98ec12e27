// Stand-in for AppCompat's ToolbarActionBar (renamed): the window callback and the menu it fills.
package compat;

import android.view.Menu;
import android.view.Window;

public class ToolbarMenuController {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarMenuController(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
