// Stand-in for OkHttp's RealInterceptorChain.
package okhttp3.internal.http;

import okhttp3.Request;

import okhttp3.internal.connection.Exchange;

public final class RealInterceptorChain {
    public final Exchange exchange;
    public final Request request;

    public RealInterceptorChain(Exchange exchange, Request request) {
        this.exchange = exchange;
        this.request = request;
    }
}
