// Stand-in for AppCompat's MenuBuilder (renamed): item updates can be held back while the menu is rebuilt.
package menu;

public class MenuModel {
    public boolean itemUpdatesSuspended;

    public void suspendItemUpdates() {
        itemUpdatesSuspended = true;
    }

    public void resumeItemUpdates() {
        itemUpdatesSuspended = false;
    }
}
