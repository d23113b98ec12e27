// Stand-in for OkHttp's Interceptor (renamed).
package http;

import okhttp3.internal.http.RealInterceptorChain;

public interface Interceptor {
    Response intercept(RealInterceptorChain chain);
}
