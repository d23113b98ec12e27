// Stand-in for Okio's Source.
package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    int read(byte[] bytes, int offset, int count) throws IOException;
}
