/*
 * Performs the network I/O step of a call. It writes the request headers, optionally writes the
 * request body, then reads the response headers and wraps the response body stream, all through
 * the Exchange and ExchangeCodec taken from the chain. An Expect: 100-continue request flushes its
 * headers and reads an early reply before deciding whether to send the body. A 100 status that
 * arrives as the main header block is dropped and the headers are read again. IOExceptions while
 * writing or reading are handed to exchange.exchangeFailed before being rethrown, and the outer
 * catch rethrows every throwable unchanged through sneakyThrow.
 */
package okhttp3.internal.http;

import okio.Okio;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

import kotlin.text.StringsKt;
import okhttp3.EventListener;

import okhttp3.internal.connection.RealCall;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import java.io.IOException;
import java.net.ProtocolException;

import okio.BufferedSink;
import okio.Sink;
import okio.Source;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnection;

public final class CallServerInterceptor implements Interceptor {

    /**
     * When true, a 101 response gets an empty body instead of one read from the codec.
     */
    public final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            Exchange exchange;
            RequestBody requestBody;
            long startTimestamp;
            Response response;
            Response.Builder responseBuilder;
            RealConnection connection;
            int errorCode;
            exchange = chain.exchange;
            // The chain must carry an exchange; a null one throws a NullPointerException here.
            if (exchange == null) {
                Intrinsics.throwNpe();
                throw null;
            } Request request = chain.request;
            ExchangeCodec httpExchange = exchange.codec;
            EventListener eventListener = exchange.eventListener;
            RealCall call = exchange.request;
            requestBody = request.body;
            // Taken before the headers are written, and later stored as sentRequestAtMillis on
            // every built response.
            startTimestamp = System.currentTimeMillis();
            try {
                // The getClass call and checkNotNullExpressionValue only act as null checks on the
                // listener and the call; no event method is invoked.
                eventListener.getClass();
                Intrinsics.checkNotNullExpressionValue(call, "call");
                httpExchange.writeRequestHeaders(request);
            } catch (IOException error) {
                eventListener.getClass();
                Intrinsics.checkNotNullExpressionValue(call, "call");
                // The exchange is told of the failure first, so it can react before the same
                // exception reaches the caller.
                exchange.exchangeFailed(error);
                throw error;
            } Response.Builder builder = null;
            boolean responded = false;
            // A body is sent only when the method permits one and the request has a body;
            // otherwise the finder is finished at once in the else branch.
            if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                String expect = request.headers.get("Expect");
                // The match is case-insensitive. Headers are flushed so the server can reply
                // before the body goes out; a null result from readResponseHeaders(true) leads to
                // sending the body, while a non-null one skips it.
                if (StringsKt.equals("100-continue", expect, true)) {
                    try {
                        httpExchange.flushRequest();
                    } catch (IOException error) {
                        eventListener.getClass();
                        Intrinsics.checkNotNullExpressionValue(call, "call");
                        exchange.exchangeFailed(error);
                        throw error;
                    } eventListener.getClass();
                    Intrinsics.checkNotNullExpressionValue(call, "call");
                    builder = exchange.readResponseHeaders(true);
                    // Records that headers were already read, so no second read starts below.
                    responded = true;
                } if (builder == null) {
                    // canRetry is cleared just before body bytes are written.
                    exchange.canRetry = false;
                    requestBody = request.body;
                    if (requestBody == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        // This may be -1 when the length is unknown; the same value goes to both
                        // the codec sink and the RequestBodySink.
                        long length = requestBody.contentLength();
                        eventListener.getClass();
                        Intrinsics.checkNotNullExpressionValue(call, "call");
                        Sink requestBuffer = httpExchange.createRequestBody(request, length);
                        Exchange.RequestBodySink sink = new Exchange.RequestBodySink(exchange, requestBuffer, length);
                        BufferedSink buffer = Okio.buffer(sink);
                        requestBody.writeTo(buffer);
                        // Closing the buffer flushes everything written through the RequestBodySink.
                        buffer.close();
                    }
                } else {
                    // Reached only when the server replied before the body was sent. The body is
                    // never written, and a connection with no TLS handshake has its codec
                    // connection closed.
                    exchange.finder.finish(exchange, true, false, null);
                    connection = exchange.getConnection();
                    if (connection == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        boolean reusable;
                        if (connection.handshake != null) {
                            reusable = true;
                        } else {
                            reusable = false;
                        }
                        if (!reusable) {
                            connection = httpExchange.connection();
                            if (connection == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                connection.close();
                            }
                        }
                    }
                }
            } else {
                exchange.finder.finish(exchange, true, false, null);
            } try {
                // Completes the request side; it must come before the final response headers are
                // read.
                httpExchange.finishRequest();
            } catch (IOException error) {
                eventListener.getClass();
                Intrinsics.checkNotNullExpressionValue(call, "call");
                exchange.exchangeFailed(error);
                throw error;
            } if (!responded) {
                eventListener.getClass();
                Intrinsics.checkNotNullExpressionValue(call, "call");
            } if (builder == null) {
                // The normal path for reading headers; a null builder here throws instead of
                // producing a response.
                builder = exchange.readResponseHeaders(false);
                if (builder == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } builder.request = request;
            connection = exchange.getConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            } builder.protocol = connection.protocol;
            builder.sentRequestAtMillis = startTimestamp;
            builder.receivedResponseAtMillis = System.currentTimeMillis();
            // errorCode holds the status of the first header block; for example, 100 leads to the
            // re-read below.
            response = builder.build();
            errorCode = response.code;
            // If a server sends 100 and then 200, the 100 response is discarded and the re-read
            // block replaces both response and errorCode with the 200.
            if (errorCode == 100) {
                responseBuilder = exchange.readResponseHeaders(false);
                if (responseBuilder == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    responseBuilder.request = request;
                    RealConnection connection1 = exchange.getConnection();
                    if (connection1 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        responseBuilder.protocol = connection1.protocol;
                        responseBuilder.sentRequestAtMillis = startTimestamp;
                        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                        response = responseBuilder.build();
                        errorCode = response.code;
                    }
                }
            } eventListener.getClass();
            Intrinsics.checkNotNullExpressionValue(call, "call");
            // Only with forWebSocket does a 101 keep an empty body instead of reading one.
            if (forWebSocket && errorCode == 101) {
                responseBuilder = new Response.Builder(response);
                responseBuilder.body = Util.EMPTY_RESPONSE;
                response = responseBuilder.build();
            } else {
                responseBuilder = new Response.Builder(response);
                // The codec supplies the length and raw source. ResponseBodySource wraps the
                // source so reads pass through the exchange, and RealResponseBody keeps the
                // Content-Type header with the buffered stream.
                try {
                    ResponseBody responseBody;
                    String contentType = Response.header(response, "Content-Type");
                    long contentLength = httpExchange.reportedContentLength(response);
                    Source responseBody1 = httpExchange.openResponseBodySource(response);
                    Exchange.ResponseBodySource bodySource = new Exchange.ResponseBodySource(
                            exchange, responseBody1, contentLength
                    ); responseBody = new RealResponseBody(contentType, contentLength, Okio.buffer(bodySource));
                    responseBuilder.body = responseBody;
                    response = responseBuilder.build();
                } catch (IOException e) {
                    exchange.exchangeFailed(e);
                    throw e;
                }
            } Headers requestHeaders = response.request.headers;

            // Connection: close on either the request or the response marks the connection, so it
            // is not reused; it stays open while the response body is read from it.
            if (StringsKt.equals("close", requestHeaders.get("Connection"), true) || StringsKt.equals("close", Response.header(response, "Connection"), true)) {
                connection = httpExchange.connection();
                if (connection == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    connection.noNewExchanges = true;
                }
            } if (errorCode == 204 || errorCode == 205) {
                ResponseBody body = response.body;
                long bodyLength;
                if (body != null) {
                    bodyLength = body.contentLength();
                } else {
                    bodyLength = -1L;
                } if (bodyLength > 0L) {
                    throw new ProtocolException(
                            "HTTP " + errorCode +
                                    " had non-zero Content-Length: " +
                                    (body != null ? Long.valueOf(body.contentLength()) : null)
                    );
                }
            } return response;
        } catch (Throwable thrown) {
            // Checked IOExceptions and ProtocolException reach the caller unchanged even though
            // intercept declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
