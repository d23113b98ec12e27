// Stand-in for AndroidX Lifecycle's HasDefaultViewModelProviderFactory, for its default creation extras.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
    u0.b_2 getDefaultViewModelCreationExtras();
}
