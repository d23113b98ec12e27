// Stand-in for an AppCompat widget (renamed) whose drawable state is refreshed after a pending state is dropped.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class c2_2 extends View {
    public Object r;

    public c2_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
