// Stand-in for Okio's Sink.
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Sink extends Closeable {
    void write(byte[] bytes, int offset, int count) throws IOException;
}
