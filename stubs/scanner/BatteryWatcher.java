// Stand-in for zxing-android-embedded's InactivityTimer (renamed): the handler it posts on.
package scanner;

import android.os.Handler;

public class BatteryWatcher {
    public final Handler handler;
    public boolean onBattery;

    public BatteryWatcher(Handler handler) {
        this.handler = handler;
    }
}
