// Stand-in for zxing-android-embedded's DecoderFactory with no members used here.
package com.journeyapps.barcodescanner;

public interface DecoderFactory {
}
