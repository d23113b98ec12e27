// Stand-in for OkHttp's Exchange.ResponseBodySource (renamed): ends the exchange when the body is read.
package transport;

import java.io.IOException;

import okio.Source;

public final class ResponseBodySource implements Source {
    private final Exchange exchange;
    private final Source source;

    public ResponseBodySource(Exchange exchange, Source source, long contentLength) {
        this.exchange = exchange;
        this.source = source;
    }

    @Override
    public int read(byte[] bytes, int offset, int count) throws IOException {
        int read = source.read(bytes, offset, count);
        if (read == -1) {
            exchange.finder.finish(exchange, true, true, null);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
