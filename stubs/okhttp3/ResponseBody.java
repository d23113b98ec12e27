// Stand-in for OkHttp's ResponseBody.
package okhttp3;

public abstract class ResponseBody {
    public abstract long contentLength();
}
