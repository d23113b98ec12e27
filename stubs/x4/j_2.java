// Stand-in for zxing-android-embedded's CaptureManager (renamed): its barcode view, beeper and handler.
package x4;

import android.os.Handler;

public class j_2 {
    public Decorated b;
    public y3.c_2 g;
    public Handler h;

    public static class Decorated {
        public Camera g;
    }

    public static class Camera {
        public boolean paused;

        public void c() {
            paused = true;
        }
    }
}
