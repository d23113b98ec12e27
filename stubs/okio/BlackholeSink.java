// Stand-in for Okio's BlackholeSink: a sink that discards what is written.
package okio;

import java.io.OutputStream;

public final class BlackholeSink extends OutputStream {
    @Override
    public void write(int b) {
    }
}
