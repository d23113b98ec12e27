// Stand-in for AndroidX Activity's ActivityResultRegistry.CallbackAndContract.
package androidx.activity.result;

import contract.ResultContract;

public class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final ResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
