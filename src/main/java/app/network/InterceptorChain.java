// Stand-in for OkHttp's RealInterceptorChain (renamed, in the package its caller names).
package app.network;

import http.Request;

import transport.Exchange;

public final class InterceptorChain {
    public final Exchange exchange;
    public final Request request;

    public InterceptorChain(Exchange exchange, Request request) {
        this.exchange = exchange;
        this.request = request;
    }
}
