// Stand-in for AppCompat's ContextThemeWrapper.
package androidx.appcompat.view;

import android.content.Context;

/**
 * AppCompat's extends ContextWrapper instead.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, int theme) {
        super(base, theme);
    }
}
