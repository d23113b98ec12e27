// Stand-in for an AppCompat widget whose drawable state is refreshed after its pending state update is dropped.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class DrawableStateView extends View {
    public Object pendingStateUpdate;

    public DrawableStateView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
