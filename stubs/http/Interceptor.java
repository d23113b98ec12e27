// Stand-in for OkHttp's Interceptor (renamed).
package http;

import app.network.InterceptorChain;

public interface Interceptor {
    Response intercept(InterceptorChain chain);
}
