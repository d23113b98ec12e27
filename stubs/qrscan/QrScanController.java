// Stand-in for the barcode scanner view (the camera preview with its decoder): there is no camera; a
// preview frame handed to onPreviewFrame is decoded by ZXing and the result goes to the host.
package qrscan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.Result;

import decode.ScanResultHandler;

public class QrScanController extends FrameLayout {
    public interface Host {
        void handleResult(Result result);
    }

    public Host host;
    public ScanResultHandler resultHandler;

    public QrScanController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCamera() {
        resultHandler = new ScanResultHandler(this);
    }

    public void stopCamera() {
        resultHandler = null;
    }

    /** A grey-scale camera frame (the Y plane of a preview frame), width times height bytes. */
    public void onPreviewFrame(byte[] luminance, int width, int height) {
        if (resultHandler != null) {
            resultHandler.decode(luminance, width, height);
        }
    }
}
