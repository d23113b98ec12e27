// Stand-in for okio.Okio: buffered sinks and sources.
package okio;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class Okio {
    private Okio() {
    }

    public static BufferedSink buffer(Sink sink) {
        return new BufferedSink(sink);
    }

    public static BufferedSource buffer(Source source) {
        return new BufferedSource(source);
    }

    /**
     * Okio has no such overload; this returns a java.io stream.
     */
    public static BufferedOutputStream buffer(OutputStream sink) {
        return new BufferedOutputStream(sink);
    }
}
