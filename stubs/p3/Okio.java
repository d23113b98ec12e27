// Stand-in for okio.Okio (renamed p3): a buffered sink over a sink.
package p3;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class Okio {
    private Okio() {
    }

    public static BufferedOutputStream buffer(OutputStream sink) {
        return new BufferedOutputStream(sink);
    }
}
