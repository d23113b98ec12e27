package androidx.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.CallbackAndContract;
import androidx.fragment.app.FragmentActivityResultCallback;

import contract.ResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class f_2 {
    public Random a = new Random();
    public final HashMap b = new HashMap<>();
    public final HashMap c = new HashMap<>();
    public final HashMap d = new HashMap<>();
    public ArrayList e = new ArrayList<>();
    public final transient HashMap f = new HashMap<>();
    public final HashMap g = new HashMap<>();
    public final Bundle h = new Bundle();

    // Hands a result to the callback registered for its request code, or keeps it until one is.
    public final boolean a(int requestCode, int resultCode, Intent data) {
        // An unknown request code returns false so the caller can handle the result itself.
        String key = (String) b.get(requestCode);
        boolean handled;
        if (key == null) {
            handled = false;
        } else {
            CallbackAndContract holder = (CallbackAndContract) f.get(key);
            ActivityResultCallback callback;
            // Delivery happens only when a callback is registered and the key is in e. The key is
            // removed from e after one delivery.
            if (holder != null && (callback = holder.callback) != null && e.contains(key)) {
                Object result = holder.contract.parseResult(data, resultCode);
                ((FragmentActivityResultCallback) callback).onActivityResult(result);
                e.remove(key);
            } else {
                // Without a live callback, any parsed result for the key is dropped. The raw
                // result is kept in h until b() registers a callback.
                g.remove(key);
                ActivityResult pendingResult = new ActivityResult(data, resultCode);
                h.putParcelable(key, pendingResult);
            }
            // A known request code counts as handled even when delivery is deferred.
            handled = true;
        }
        return handled;
    }

    public final androidx.activity.result.c_2 b(String key, ResultContract resultContract, FragmentActivityResultCallback callback) {
        HashMap codesByKey = this.c;
        // A key keeps the request code it first received. b and c always hold the code and key
        // pair in both directions.
        if ((Integer) codesByKey.get(key) == null) {
            int requestCode;
            HashMap keysByCode;
            // Pick an unused request code of at least 65536.
            do {
                // nextInt(2147418112) + 65536 yields values from 65536 to 2147483647. This keeps
                // codes out of the 16-bit range and never overflows. Taken codes are drawn again.
                requestCode = a.nextInt(2147418112) + 65536;
                keysByCode = b;
            } while (keysByCode.containsKey(requestCode));
            keysByCode.put(requestCode, key);
            codesByKey.put(key, requestCode);
        }
        f.put(key, new CallbackAndContract(callback, resultContract));
        HashMap parsedResults = this.g;
        // A result stored before registration is delivered here once and then removed.
        if (parsedResults.containsKey(key)) {
            Object result = parsedResults.get(key);
            parsedResults.remove(key);
            callback.onActivityResult(result);
        }
        Bundle savedResults = this.h;
        ActivityResult parcelable = (ActivityResult) savedResults.getParcelable(key);
        // A saved raw result is parsed with this contract, delivered, and removed, so it is never
        // delivered twice.
        if (parcelable != null) {
            savedResults.remove(key);
            callback.onActivityResult(resultContract.parseResult(parcelable.data, parcelable.resultCode));
        }
        return new androidx.activity.result.c_2(this, key, resultContract);
    }
}
