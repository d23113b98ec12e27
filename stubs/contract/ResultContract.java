// Stand-in for AndroidX Activity's ActivityResultContract (renamed).
package contract;

import android.content.Intent;

public abstract class ResultContract {
    public abstract Object parseResult(Intent intent, int resultCode);
}
