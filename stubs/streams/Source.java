// Stand-in for Okio's Source (renamed).
package streams;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    int read(byte[] bytes, int offset, int count) throws IOException;
}
