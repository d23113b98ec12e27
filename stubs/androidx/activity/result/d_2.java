// Stand-in for AndroidX Activity's ActivityResultRegistry.CallbackAndContract (renamed).
package androidx.activity.result;

import contract.ResultContract;

public class d_2 {
    public final b_2 a;
    public final ResultContract b;

    public d_2(b_2 callback, ResultContract contract) {
        a = callback;
        b = contract;
    }
}
