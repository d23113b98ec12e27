// Stand-in for AndroidX Lifecycle's HasDefaultViewModelProviderFactory (renamed): e() = default extras.
package androidx.lifecycle;

public interface h_2 {
    u0.b_2 e();
}
