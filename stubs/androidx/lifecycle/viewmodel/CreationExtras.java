// Stand-in for AndroidX Lifecycle's CreationExtras, CreationExtras.Empty and CreationExtras.Key, with
// the key under which the view model's key goes into the extras (VIEW_MODEL_KEY).
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Key {
        public static final Key VIEW_MODEL_KEY = new Key();
    }
}
