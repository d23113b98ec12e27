// Stand-in for zxing-android-embedded's BeepManager (renamed).
package y3;

import android.media.MediaPlayer;

public class c_2 {
    public boolean i;
    public MediaPlayer h;
}
