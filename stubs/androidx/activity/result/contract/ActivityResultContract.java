// Stand-in for AndroidX Activity's ActivityResultContract.
package androidx.activity.result.contract;

import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
