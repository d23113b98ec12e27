// Stand-in for zxing-android-embedded's BeepManager.
package com.google.zxing.client.android;

import android.media.MediaPlayer;

public class BeepManager {
    public boolean playBeep;
    public MediaPlayer mediaPlayer;
}
