package app.ui;

import android.app.Activity;

/** The drawer toggle's delegate for the bar of a CompatDelegate's activity. */
public final class DelegateWrapper extends ActionBarDelegate {
    public DelegateWrapper(CompatDelegate delegate, int kind) {
        super((Activity) delegate.context);
    }
}
