// Stand-in for OkHttp's RealInterceptorChain (renamed, in the package its caller names).
package app.network;

import androidx.appcompat.widget.w_2;

import transport.Exchange;

public final class InterceptorChain {
    public final Exchange exchange;
    public final w_2 request;

    public InterceptorChain(Exchange exchange, w_2 request) {
        this.exchange = exchange;
        this.request = request;
    }
}
