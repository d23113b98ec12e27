/*
 * Runs a QR scanner view from the layout while the screen is visible and writes each decoded text
 * into a text view. The activity becomes the scanner's host in onResume, and the camera stops in
 * onPause, so results arrive only between the two.
 */
package com.sydevo.mobile.scanner;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.sydevo.mobile.R;

import qrscan.QrScanController;

/** Scans QR codes: each result is shown, and scanning restarts two seconds later (app.ui.ActionRunnable kind 27). */
public class QrcodeActivity extends AppCompatActivity implements QrScanController.Host {
    public QrScanController scanController;
    public TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        setTitle("Scan QR Code");
        scanController = findViewById(R.id.scanner);
        resultView = findViewById(R.id.hasil_scan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, before the camera starts, so results reach this activity.
        scanController.host = this;
        scanController.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanController.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        resultView.setText(result.getText());
        // The 2000 ms delay keeps the decoded text on screen before ActionRunnable kind 27 acts on
        // this activity.
        new Handler().postDelayed(new app.ui.ActionRunnable(27, this), 2000L);
    }
}
