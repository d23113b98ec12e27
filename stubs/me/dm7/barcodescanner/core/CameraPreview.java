// Stand-in for the barcode scanner library's CameraPreview (me.dm7.barcodescanner): the preview state that auto-focus reads.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceView;

import ixretro.listeners.BackgroundTask;

public class CameraPreview extends SurfaceView {
    public CameraWrapper mCameraWrapper;
    public boolean mPreviewing = true;
    public boolean mAutoFocus = true;
    public boolean mSurfaceCreated;
    public final Handler mAutoFocusHandler = new Handler();
    public final Runnable doAutoFocus = new BackgroundTask(2, this);
    public final Camera.AutoFocusCallback autoFocusCB = (success, camera) -> mAutoFocusHandler.postDelayed(doAutoFocus, 1000L);

    public CameraPreview(Context context, CameraWrapper cameraWrapper) {
        super(context);
        mCameraWrapper = cameraWrapper;
    }
}
