// Stand-in for Okio's BlackholeSink (renamed u6): a sink that discards what is written.
package u6;

import java.io.OutputStream;

public final class BlackholeSink extends OutputStream {
    @Override
    public void write(int b) {
    }
}
