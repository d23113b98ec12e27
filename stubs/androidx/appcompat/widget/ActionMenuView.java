// Stand-in for androidx.appcompat.widget.ActionMenuView: the platform one, with its presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public ActionMenuPresenter presenter = new ActionMenuPresenter(this);

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
