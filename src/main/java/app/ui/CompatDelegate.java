/*
 * Keeps one PanelState per feature id in an array that grows on demand; closePanel resets a
 * panel's flags, and dispatchKeyEvent handles no key.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;

import java.util.Arrays;

/** An activity's window panels, keyed by feature id. */
public class CompatDelegate {
    public final Context context;
    private PanelState[] panels = new PanelState[0];

    public CompatDelegate(Context context) {
        this.context = context;
    }

    public PanelState getPanelState(int featureId) {
        // The array grows to exactly featureId+1 entries: with 2 slots, id 5 gives 6 slots, and
        // the new slots stay null until they are requested.
        if (panels.length <= featureId) {
            panels = Arrays.copyOf(panels, featureId + 1);
        }
        if (panels[featureId] == null) {
            panels[featureId] = new PanelState(featureId);
        }
        return panels[featureId];
    }

    public void closePanel(PanelState panel, boolean doneWithMenu) {
        panel.isOpen = false;
        panel.isHandled = false;
        panel.isPrepared = !doneWithMenu && panel.isPrepared;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }
}
