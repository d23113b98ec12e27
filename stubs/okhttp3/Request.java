// Stand-in for OkHttp's Request: its method, headers and body.
package okhttp3;

public final class Request {
    public final String method;
    public final Headers headers;
    public final okhttp3.RequestBody body;

    public Request(String method, Headers headers, okhttp3.RequestBody body) {
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
