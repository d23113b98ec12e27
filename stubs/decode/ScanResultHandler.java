// Stand-in for the scanner's preview decoder: hands each frame to ZXing's MultiFormatReader while the
// preview runs; a decoded frame stops the preview until restart().
package decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import qrscan.QrScanController;

public final class ScanResultHandler {
    private final QrScanController controller;
    private boolean previewing = true;

    public ScanResultHandler(QrScanController controller) {
        this.controller = controller;
    }

    public void restart() {
        previewing = true;
    }

    public void decode(byte[] luminance, int width, int height) {
        if (!previewing) {
            return;
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false))));
        } catch (ReaderException e) {
            return;
        }
        previewing = false;
        controller.host.handleResult(result);
    }
}
