// Stand-in for zxing-android-embedded's InactivityTimer: the handler it posts on.
package com.google.zxing.client.android;

import android.os.Handler;

public class InactivityTimer {
    public final Handler handler;
    public boolean onBattery;

    public InactivityTimer(Handler handler) {
        this.handler = handler;
    }
}
