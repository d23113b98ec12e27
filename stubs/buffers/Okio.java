// Stand-in for Okio's Okio.buffer (renamed).
package buffers;

import streams.BufferedSink;
import streams.BufferedSource;
import streams.Sink;
import streams.Source;

public final class Okio {
    public static BufferedSink buffer(Sink sink) {
        return new BufferedSink(sink);
    }

    public static BufferedSource buffer(Source source) {
        return new BufferedSource(source);
    }
}
