/*
 * Feeds the scanner screen's scan controller hand-made grey-scale preview frames and checks its
 * result text. The expected sequence is: a blank frame shows nothing, the first decoded code is
 * shown, a second code that arrives straight away is ignored, and once two seconds of main-looper
 * time have passed a new scan replaces the text.
 */
package com.sydevo.mobile.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;

public class QrcodeActivityTest extends AppTest {

    /** A grey-scale camera frame showing the QR code of text. */
    private static byte[] frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Dark modules become 0 and light ones 255, stored row by row at index y*200+x.
                // For example, pixel (3,1) lands at 203, so the width and height passed to
                // onPreviewFrame must both be 200.
                frame[y * 200 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void scannedTextIsShownAndScanningRestartsAfterwards() throws Exception {
        QrcodeActivity activity = Robolectric.buildActivity(QrcodeActivity.class).setup().get();
        // This all-zero frame holds no code. The first assertion then shows that an undecodable
        // frame does not stop the next frame from being decoded.
        activity.scanController.onPreviewFrame(new byte[200 * 200], 200, 200);
        activity.scanController.onPreviewFrame(frame("1001-01"), 200, 200);
        assertEquals("1001-01", activity.resultView.getText().toString());
        activity.scanController.onPreviewFrame(frame("1001-02"), 200, 200);
        assertEquals("1001-01", activity.resultView.getText().toString());
        // Advancing the main looper two seconds runs the delayed restart. Without it, the next
        // frame would be ignored just as the one before was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.scanController.onPreviewFrame(frame("1001-02"), 200, 200);
        assertEquals("1001-02", activity.resultView.getText().toString());
    }
}
