// Stand-in for AndroidX core's ObjectsCompat (renamed).
package f0;

import java.util.Objects;

public final class b_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
