// Stand-in for DrawerLayout's ViewDragCallback (renamed): which drawer peeks, with which drag helper.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.DragHelper;

public class DrawerPeekTask {
    public final DragHelper dragHelper;
    public final int gravity;
    public final DrawerLayout drawerLayout;

    public DrawerPeekTask(DrawerLayout drawerLayout, DragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
