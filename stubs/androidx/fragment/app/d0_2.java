// Stand-in for a fragment's ActivityResultCallback (renamed).
package androidx.fragment.app;

public abstract class d0_2 implements androidx.activity.result.b_2 {
}
