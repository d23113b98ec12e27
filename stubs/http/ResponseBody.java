// Stand-in for OkHttp's ResponseBody (renamed).
package http;

public abstract class ResponseBody {
    public abstract long contentLength();
}
