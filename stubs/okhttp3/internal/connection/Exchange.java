// Stand-in for OkHttp's Exchange: one request and response over a codec, with its request body sink
// and response body source.
package okhttp3.internal.connection;

import okhttp3.internal.http.ExchangeCodec;
import okhttp3.EventListener;
import okhttp3.Response;
import okio.Sink;
import okio.Source;

import java.io.IOException;

public class Exchange {
    public interface Finder {
        void finish(Exchange exchange, boolean requestDone, boolean responseDone, IOException e);
    }

    public final ExchangeCodec codec;
    public final EventListener eventListener;
    public final RealCall request;
    public final Finder finder;
    public boolean canRetry = true;

    public Exchange(ExchangeCodec codec, EventListener eventListener, RealCall request, Finder finder) {
        this.codec = codec;
        this.eventListener = eventListener;
        this.request = request;
        this.finder = finder;
    }

    public void exchangeFailed(IOException e) {
        finder.finish(this, true, true, e);
    }

    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            return codec.readResponseHeaders(expectContinue);
        } catch (IOException e) {
            exchangeFailed(e);
            throw e;
        }
    }

    public RealConnection getConnection() {
        return codec.connection();
    }

    // Writes the request body on to the codec's sink.
    public static final class RequestBodySink implements Sink {
        private final Sink sink;

        /**
         * The exchange and contentLength are ignored, while OkHttp's sink counts the bytes and
         * throws ProtocolException when they pass contentLength.
         */
        public RequestBodySink(Exchange exchange, Sink sink, long contentLength) {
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

    // Ends the exchange when the body is read.
    public static final class ResponseBodySource implements Source {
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
            // Closing does not finish the exchange here, unlike OkHttp's source.
            source.close();
        }
    }
}
