/*
 * Acts either as the drawer toggle's delegate for an activity's platform ActionBar or as a tag
 * filter for the networking request queue, depending on the constructor. owner holds the activity
 * or the queue. The ActionBar methods cast owner to Activity and make changes only when the
 * activity has an action bar. Each role's methods work only on an instance built by that role's
 * constructor.
 */
package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.internal.ANRequestQueue;

/**
 * Two roles by constructor: the drawer toggle's delegate for an activity's own action bar, and a
 * request filter that matches the requests carrying a tag.
 */
public class ActionBarDelegate implements ToggleDelegate, ANRequestQueue.RequestFilter {
    public final Object owner;
    public final String tag;

    public ActionBarDelegate(Activity activity) {
        owner = activity;
        tag = null;
    }

    public ActionBarDelegate(ANRequestQueue queue, String tag, int kind) {
        owner = queue;
        this.tag = tag;
    }

    @Override
    public boolean apply(ANRequest request) {
        // The stored tag is the receiver, so a request whose tag is null simply doesn't match.
        return tag.equals(request.getTag());
    }

    @Override
    public Context getActionBarContext() {
        ActionBar bar = ((Activity) owner).getActionBar();
        // Falls back to the activity itself when there is no action bar.
        return bar != null ? bar.getThemedContext() : (Activity) owner;
    }

    @Override
    public Drawable getUpIndicator() {
        // Reads homeAsUpIndicator from the action bar style through the themed context, and
        // recycles the TypedArray once the drawable is taken.
        TypedArray a = getActionBarContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable indicator = a.getDrawable(0);
        a.recycle();
        return indicator;
    }

    @Override
    public boolean isNavigationVisible() {
        ActionBar bar = ((Activity) owner).getActionBar();
        // True only when an action bar exists and DISPLAY_HOME_AS_UP is among its display options.
        return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public void setUpIndicator(DrawerArrowDrawable indicator, int contentDescription) {
        ActionBar bar = ((Activity) owner).getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(indicator);
            bar.setHomeActionContentDescription(contentDescription);
        }
    }

    @Override
    public void setNavigationDescription(int contentDescription) {
        ActionBar bar = ((Activity) owner).getActionBar();
        if (bar != null) {
            bar.setHomeActionContentDescription(contentDescription);
        }
    }
}
