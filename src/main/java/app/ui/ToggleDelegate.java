package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

/** What DrawerToggle needs from the bar that shows its navigation icon. */
public interface ToggleDelegate {
    Context getActionBarContext();

    Drawable getUpIndicator();

    boolean isNavigationVisible();

    void setUpIndicator(ArrowDrawable indicator, int contentDescription);

    void setNavigationDescription(int contentDescription);
}
