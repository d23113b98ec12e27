// Stand-in for the barcode scanner library's CameraWrapper (me.dm7.barcodescanner): the opened camera.
package me.dm7.barcodescanner.core;

import android.hardware.Camera;

public final class CameraWrapper {
    public final Camera mCamera;

    public CameraWrapper(Camera camera) {
        mCamera = camera;
    }
}
