// Stand-in for AndroidX Lifecycle's CreationExtras (renamed).
package u0;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
}
