// Stand-in for Okio's BufferedSource: a Source that reads from another.
package okio;

import java.io.IOException;

public final class BufferedSource implements Source {
    private final Source source;

    public BufferedSource(Source source) {
        this.source = source;
    }

    @Override
    public int read(byte[] bytes, int offset, int count) throws IOException {
        return source.read(bytes, offset, count);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
