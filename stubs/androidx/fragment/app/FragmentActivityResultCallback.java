// Stand-in for a fragment's ActivityResultCallback.
package androidx.fragment.app;

public abstract class FragmentActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
}
