// Stand-in for AndroidX Lifecycle's HasDefaultViewModelProviderFactory, for its default creation extras.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
    androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras();
}
