// Stand-in for AndroidX core's InputContentInfoCompat implementation interface (renamed).
package j0;

import android.content.ClipDescription;
import android.net.Uri;

public interface f_2 {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getContentInfo();

    void requestPermission();
}
