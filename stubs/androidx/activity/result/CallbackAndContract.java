// Stand-in for AndroidX Activity's ActivityResultRegistry.CallbackAndContract.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Top-level and not generic, unlike AndroidX's nested CallbackAndContract.
 */
public class CallbackAndContract {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackAndContract(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
