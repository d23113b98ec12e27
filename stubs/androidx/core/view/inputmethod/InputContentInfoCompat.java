// Stand-in for AndroidX core's InputContentInfoCompat, for its implementation interface.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoCompat {
    public interface InputContentInfoCompatImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object getContentInfo();

        void requestPermission();
    }
}
