// Stand-in for OkHttp's Exchange (renamed): one request and response over a codec.
package transport;

import okhttp3.internal.http.ExchangeCodec;
import events.EventListener;
import okhttp3.internal.connection.RealCall;
import http.ResponseBuilder;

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

    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            return codec.readResponseHeaders(expectContinue);
        } catch (IOException e) {
            exchangeFailed(e);
            throw e;
        }
    }

    public Connection getConnection() {
        return codec.connection();
    }
}
