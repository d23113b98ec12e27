package com.sydevo.mobile.sisi;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * QR scanner of the service form. Each camera preview frame is decoded with ZXing; the first cow
 * ID found reopens IxretroActivity with it (SCAN_SAPI) and the service date and time.
 */
public class FullScannerIxretroActivity extends Activity implements Camera.PreviewCallback {
    public Camera camera;

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.setPreviewCallback(null);
        camera.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String cowId;
        try {
            cowId = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (NotFoundException e) {
            // No code in this frame: wait for the next one.
            return;
        }
        Date now = new Date();
        Intent intent = new Intent(this, IxretroActivity.class);
        intent.putExtra("SCAN_SAPI", cowId.toUpperCase());
        intent.putExtra("TANGGAL1", new SimpleDateFormat("dd MMMM yyyy").format(now));
        intent.putExtra("TANGGAL2", new SimpleDateFormat("HH.mm").format(now));
        startActivity(intent);
        finish();
    }
}
