// Stand-in for zxing-android-embedded's BarcodeResult.
package com.journeyapps.barcodescanner;

public class BarcodeResult {
}
