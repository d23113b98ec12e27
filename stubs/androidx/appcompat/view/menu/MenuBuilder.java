// Stand-in for AppCompat's MenuBuilder: item updates can be held back while the menu is rebuilt.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuBuilder {
    public boolean itemUpdatesSuspended;

    public void suspendItemUpdates() {
        itemUpdatesSuspended = true;
    }

    public void resumeItemUpdates() {
        itemUpdatesSuspended = false;
    }

    public interface Callback {
        void onMenuModeChange(MenuBuilder menu);

        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    }
}
