/*
 * Declares the protocol operations CallServerInterceptor calls in this order: writeRequestHeaders;
 * then, when needed, flushRequest, readResponseHeaders(true) and createRequestBody; then
 * finishRequest, readResponseHeaders(false), reportedContentLength and openResponseBodySource.
 */
package okhttp3.internal.http;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okio.Sink;
import okio.Source;

import okhttp3.internal.connection.RealConnection;

/**
 * One request/response exchange over a connection, as driven by CallServerInterceptor.
 */
public interface ExchangeCodec {

    /**
     * The interceptor passes true for the 100-continue probe, where null lets the body be sent;
     * after a false call, it treats null as an error.
     */
    Response.Builder readResponseHeaders(
            boolean responseHeadersStart) throws IOException;
    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;
    Sink createRequestBody(Request request, long contentLength);

    void flushRequest() throws IOException;
    void finishRequest() throws IOException;

    Source openResponseBodySource(Response response) throws IOException;
    void cancel();

    RealConnection connection();
}
