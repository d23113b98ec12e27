// Stand-in for OkHttp's RealInterceptorChain.
package okhttp3.internal.http;

import http.Request;

import transport.Exchange;

public final class RealInterceptorChain {
    public final Exchange exchange;
    public final Request request;

    public RealInterceptorChain(Exchange exchange, Request request) {
        this.exchange = exchange;
        this.request = request;
    }
}
