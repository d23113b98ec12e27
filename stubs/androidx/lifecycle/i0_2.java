// Stand-in for AndroidX Lifecycle's ViewModel (renamed); a() = clear.
package androidx.lifecycle;

public abstract class i0_2 {
    public void a() {
    }
}
