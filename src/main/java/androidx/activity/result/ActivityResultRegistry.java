package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivityResultCallback;

import app.ui.MultiCallback;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class ActivityResultRegistry {
    public Random random = new Random();
    public final HashMap rcToKey = new HashMap<>();
    public final HashMap keyToRc = new HashMap<>();
    public final HashMap keyToLifecycleContainers = new HashMap<>();
    public ArrayList launchedKeys = new ArrayList<>();
    public final transient HashMap keyToCallback = new HashMap<>();
    public final HashMap parsedPendingResults = new HashMap<>();
    public final Bundle pendingResults = new Bundle();

    // Hands a result to the callback registered for its request code, or keeps it until one is.
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // An unknown request code returns false so the caller can handle the result itself.
        String key = (String) rcToKey.get(requestCode);
        boolean handled;
        if (key == null) {
            handled = false;
        } else {
            CallbackAndContract holder = (CallbackAndContract) keyToCallback.get(key);
            ActivityResultCallback callback;
            // Delivery happens only when a callback is registered and the key is in launchedKeys.
            // The key is removed from launchedKeys after one delivery.
            if (holder != null && (callback = holder.callback) != null && launchedKeys.contains(key)) {
                Object result = holder.contract.parseResult(data, resultCode);
                ((FragmentActivityResultCallback) callback).onActivityResult(result);
                launchedKeys.remove(key);
            } else {
                // Without a live callback, any parsed result for the key is dropped. The raw
                // result is kept in pendingResults until register() registers a callback.
                parsedPendingResults.remove(key);
                ActivityResult pendingResult = new ActivityResult(data, resultCode);
                pendingResults.putParcelable(key, pendingResult);
            }
            // A known request code counts as handled even when delivery is deferred.
            handled = true;
        }
        return handled;
    }

    public final MultiCallback register(String key, ActivityResultContract resultContract, FragmentActivityResultCallback callback) {
        // A key keeps the request code it first received. rcToKey and keyToRc always hold the code
        // and key pair in both directions.
        if (keyToRc.get(key) == null) {
            int requestCode;
            // Pick an unused request code of at least 65536.
            do {
                // nextInt(2147418112) + 65536 yields values from 65536 to 2147483647. This keeps
                // codes out of the 16-bit range and never overflows. Taken codes are drawn again.
                requestCode = random.nextInt(2147418112) + 65536;
            } while (rcToKey.containsKey(requestCode));
            rcToKey.put(requestCode, key);
            keyToRc.put(key, requestCode);
        }
        keyToCallback.put(key, new CallbackAndContract(callback, resultContract));
        // A result stored before registration is delivered here once and then removed.
        if (parsedPendingResults.containsKey(key)) {
            Object result = parsedPendingResults.get(key);
            parsedPendingResults.remove(key);
            callback.onActivityResult(result);
        }
        ActivityResult parcelable = (ActivityResult) pendingResults.getParcelable(key);
        // A saved raw result is parsed with this contract, delivered, and removed, so it is never
        // delivered twice.
        if (parcelable != null) {
            pendingResults.remove(key);
            callback.onActivityResult(resultContract.parseResult(parcelable.data, parcelable.resultCode));
        }
        return new MultiCallback(this, key, resultContract);
    }
}
