/*
 * Full-screen QR scanner whose whole layout is the scanner view. The camera runs only between
 * onResume and onPause. The first decoded text starts IxretroActivity with the cow ID and the scan
 * time, then closes this screen.
 */
package com.sydevo.mobile.sisi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.Date;

import qrscan.QrScanController;

/**
 * QR scanner of the service form: the first cow ID decoded reopens IxretroActivity with it
 * (SCAN_SAPI) and the service date and time.
 */
public class FullScannerIxretroActivity extends Activity implements QrScanController.Host {
    public QrScanController scanController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanController = new QrScanController(this, null);
        setContentView(scanController);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The host is set before the camera starts so handleResult receives the result.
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
        Date now = new Date();
        Intent intent = new Intent(this, IxretroActivity.class);
        intent.putExtra("SCAN_SAPI", result.getText());
        // Two formats of the same moment: the full date with the month name in the default locale,
        // then the hour and minute in 24-hour form joined by a dot.
        intent.putExtra("TANGGAL1", new SimpleDateFormat("dd MMMM yyyy").format(now));
        intent.putExtra("TANGGAL2", new SimpleDateFormat("HH.mm").format(now));
        startActivity(intent);
        // Finishing after one result ends scanning, and the camera is stopped through onPause.
        finish();
    }
}
