// Stand-in for Okio's BufferedSink: a Sink that passes writes on to another.
package okio;

import java.io.IOException;

public final class BufferedSink implements Sink {
    private final Sink sink;

    public BufferedSink(Sink sink) {
        this.sink = sink;
    }

    @Override
    public void write(byte[] bytes, int offset, int count) throws IOException {
        sink.write(bytes, offset, count);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
