// Stand-in for androidx.appcompat.app.AppCompatActivity: a layout with a Toolbar gets no window bar, and the Toolbar becomes the action bar.
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    public void setContentView(int layoutResID) {
        View view = getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false);
        if (hasToolbar(view)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(view, view.getLayoutParams());
    }

    private static boolean hasToolbar(View view) {
        if (view instanceof android.widget.Toolbar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasToolbar(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // Does nothing if the window already has an action bar, where AppCompat throws
        // IllegalStateException instead.
        if (getActionBar() == null) {
            setActionBar(toolbar);
        }
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
