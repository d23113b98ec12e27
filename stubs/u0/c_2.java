// Stand-in for an AndroidX Lifecycle ViewModel factory type (renamed).
package u0;

public interface c_2 extends androidx.lifecycle.ViewModelProvider.Factory {
}
