// Stand-in for androidx.appcompat.widget.ActionMenuView: the platform one, with the renamed presenter field.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public n_2 z = new n_2(this);

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
