// Stand-in for InactivityTimer's power-state runnable (renamed): tells the watcher whether it runs on battery.
package scanner;

import app.ui.EventReceiver;

import com.google.zxing.client.android.InactivityTimer;

public class BatteryRunnable implements Runnable {
    private final EventReceiver receiver;
    private final boolean onBattery;

    public BatteryRunnable(EventReceiver receiver, boolean onBattery, int kind) {
        this.receiver = receiver;
        this.onBattery = onBattery;
    }

    @Override
    public void run() {
        ((InactivityTimer) receiver.owner).onBattery = onBattery;
    }
}
