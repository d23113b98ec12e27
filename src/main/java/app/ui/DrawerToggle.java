/*
 * The constructor picks a delegate for the up indicator: a toolbar wrapper, the activity's
 * CompatDelegate, or an action bar delegate. It then builds a DrawerArrowDrawable in that
 * delegate's action bar context. syncState reads whether the drawer is open, sets the arrow's
 * progress to 1 or 0, and hands the arrow and a matching content description to the delegate.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sydevo.mobile.R;

import drawer.DrawerDelegate;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * Links a {@link DrawerLayout} with the navigation icon and keeps the arrow
 * icon in step with the drawer's open state.
 */
public final class DrawerToggle implements DrawerDelegate 
{
  /**
   * Set once the warning about a hidden navigation icon is logged, so the warning appears at most
   * once for each toggle.
   */
  public boolean navigationIconWarned = false;

  public final DrawerLayout drawerLayout;
  public final ToggleDelegate delegate;
  public final int openDrawerDescRes;
  public final int closeDrawerDescRes;
  public final DrawerArrowDrawable arrowDrawable;

  public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) 
  {
    if (toolbar != null) 
    {
      delegate = new MultiCallback(toolbar);
      // When there is a toolbar, its navigation clicks go to a ViewClickListener of kind 0 that
      // owns this toggle.
      toolbar.setNavigationOnClickListener(new ViewClickListener(0, this));
    } 
    else {
        if (activity instanceof DelegateProvider) 
        {
          // The activity must implement DelegateProvider and also be a CompatActivity, or the cast
          // fails.
          delegate = new DelegateWrapper((CompatDelegate) ((CompatActivity) activity).getDelegate(), 3);
        } 
        else
          delegate = new ActionBarDelegate(activity);
      }
    this.drawerLayout = drawerLayout;
    openDrawerDescRes = R.string.navigation_drawer_open;
    closeDrawerDescRes = R.string.navigation_drawer_close;
    arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarContext());
    delegate.getUpIndicator();
  }

  /**
   * The arrow is mirrored at the ends: progress 1 mirrors it and progress 0 does not. Values in
   * between keep the last mirror setting. The drawable is invalidated only when the progress
   * changes.
   */
  public void setProgress(float progress) 
  {
    if (progress == 1f) 
    {
      arrowDrawable.setVerticalMirror(true);
    } 
    else if (progress == 0f) 
    {
      arrowDrawable.setVerticalMirror(false);
    }
    if (arrowDrawable.progress != progress)
    {
      arrowDrawable.progress = (progress);
      arrowDrawable.invalidateSelf();
    }
  }

  public void syncState() {
      setProgress(drawerLayout.isOpen() ? 1 : 0);
      // An open drawer gets the close description, because the icon's action is then to close it.
      int contentDescRes = drawerLayout.isOpen()
          ? closeDrawerDescRes : openDrawerDescRes;

      if (!navigationIconWarned && !delegate.isNavigationVisible()) 
      {
        Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon"
            + " is not visible. You may need to call"
            + " actionbar.setDisplayHomeAsUpEnabled(true);");

        navigationIconWarned = true;
      }
      delegate.setUpIndicator(arrowDrawable, contentDescRes);
    }
}
