package okhttp3.internal.http;

import http.Request;
import http.Response;
import http.ResponseBuilder;

import java.io.IOException;

import okio.Sink;
import okio.Source;

import transport.Connection;

/**
 * One request/response exchange over a connection, as driven by CallServerInterceptor.
 */
public interface ExchangeCodec {

    /**
     * The interceptor passes true on the 100-continue path, where null means no early response.
     * With false, null is treated as an error.
     */
    ResponseBuilder readResponseHeaders(
            boolean responseHeadersStart) throws IOException;
    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;
    Sink createRequestBody(Request request, long contentLength);

    void flushRequest() throws IOException;
    void finishRequest() throws IOException;

    Source openResponseBodySource(Response response) throws IOException;
    void cancel();

    Connection connection();
}
