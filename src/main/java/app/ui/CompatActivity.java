package app.ui;

import android.app.Activity;

/** An activity with a CompatDelegate for its panels and bar. */
public class CompatActivity extends Activity implements DelegateProvider {
    private CompatDelegate delegate;

    public Object getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
        }
        return delegate;
    }
}
