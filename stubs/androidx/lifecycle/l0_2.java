// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner (renamed).
package androidx.lifecycle;

public interface l0_2 {
    k0_2 g();
}
