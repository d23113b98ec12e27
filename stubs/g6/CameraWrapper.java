// Stand-in for the barcode scanner's CameraWrapper (renamed g6): the opened camera.
package g6;

import android.hardware.Camera;

public final class CameraWrapper {
    public final Camera mCamera;

    public CameraWrapper(Camera camera) {
        mCamera = camera;
    }
}
