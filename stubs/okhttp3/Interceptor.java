// Stand-in for OkHttp's Interceptor.
package okhttp3;

import okhttp3.internal.http.RealInterceptorChain;

public interface Interceptor {
    Response intercept(RealInterceptorChain chain);
}
