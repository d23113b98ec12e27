// Stand-in for AppCompat's ToolbarActionBar: the window callback and the menu it fills.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class ToolbarActionBar {
    public final Window.Callback windowCallback;
    private final Menu menu;

    public ToolbarActionBar(Window.Callback windowCallback, Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
