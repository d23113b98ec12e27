// Stand-in for AndroidX Lifecycle's ViewModelProvider, for its Factory.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);

        default ViewModel create(Class modelClass, u0.b_2 extras) {
            return create(modelClass);
        }
    }
}
