// Stand-in for OkHttp's Headers: header names and values, names matched without case.
package okhttp3;

import java.util.Map;
import java.util.TreeMap;

public final class Headers {
    private final Map<String, String> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(Map<String, String> values) {
        this.values.putAll(values);
    }

    public String get(String name) {
        return values.get(name);
    }
}
