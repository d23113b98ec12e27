// Stand-in for DrawerLayout's ViewDragCallback (renamed): which drawer peeks, with which drag helper.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.customview.widget.ViewDragHelper;

public class DrawerPeekTask {
    public final ViewDragHelper dragHelper;
    public final int gravity;
    public final DrawerLayout drawerLayout;

    public DrawerPeekTask(DrawerLayout drawerLayout, ViewDragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
