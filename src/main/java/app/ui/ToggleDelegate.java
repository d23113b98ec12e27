package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** What DrawerToggle needs from the bar that shows its navigation icon. */
public interface ToggleDelegate {
    Context getActionBarContext();

    Drawable getUpIndicator();

    boolean isNavigationVisible();

    void setUpIndicator(DrawerArrowDrawable indicator, int contentDescription);

    void setNavigationDescription(int contentDescription);
}
