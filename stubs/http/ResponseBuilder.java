// Stand-in for OkHttp's Response.Builder (renamed).
package http;

public final class ResponseBuilder {
    public int code;
    public Headers headers;
    public Request request;
    public Object protocol;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public ResponseBody body;

    public ResponseBuilder(int code, Headers headers) {
        this.code = code;
        this.headers = headers;
    }

    public ResponseBuilder(Response response) {
        this(response.code, response.headers);
        request = response.request;
        protocol = response.protocol;
        body = response.body;
    }

    public Response build() {
        return new Response(this);
    }
}
