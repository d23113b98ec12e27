// Stand-in for zxing-android-embedded's CaptureManager: its barcode view, beeper and handler.
package com.journeyapps.barcodescanner;

import android.os.Handler;

import com.google.zxing.client.android.BeepManager;

public class CaptureManager {
    public DecoratedBarcodeView barcodeView;
    public BeepManager beepManager;
    public Handler handler;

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
