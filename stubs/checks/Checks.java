// Stand-in for Kotlin's Intrinsics checks merged with OkHttp's RequestBody (renamed).
package checks;

import java.io.IOException;

import okio.BufferedSink;

public abstract class Checks {
    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public abstract long contentLength();

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
