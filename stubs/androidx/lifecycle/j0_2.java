// Stand-in for AndroidX Lifecycle's ViewModelProvider.Factory (renamed).
package androidx.lifecycle;

public interface j0_2 {
    i0_2 a(Class modelClass);

    default i0_2 e(Class modelClass, u0.b_2 extras) {
        return a(modelClass);
    }
}
