// Stand-in for OkHttp's Exchange.RequestBodySink (renamed): writes the request body on to the codec's sink.
package transport;

import java.io.IOException;

import okio.Sink;

public final class RequestSink implements Sink {
    private final Sink sink;

    public RequestSink(Exchange exchange, Sink sink, long contentLength) {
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
