// Stand-in for zxing-android-embedded's CaptureManager: its barcode view, beeper and handler, and the
// activity it finishes on inactivity.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Handler;

import com.google.zxing.client.android.BeepManager;

public class CaptureManager {
    public final Activity activity;
    public DecoratedBarcodeView barcodeView;
    public BeepManager beepManager;
    public Handler handler;

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }

    public static class DecoratedBarcodeView {
        public BarcodeView barcodeView;
    }

    public static class BarcodeView {
        public boolean paused;

        public void pause() {
            paused = true;
        }
    }
}
