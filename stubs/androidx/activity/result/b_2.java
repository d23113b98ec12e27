// Stand-in for AndroidX Activity's ActivityResultCallback (renamed).
package androidx.activity.result;

public interface b_2 {
    void b(Object result);
}
