// Stand-in for OkHttp's Response (renamed).
package http;

public final class Response {
    public final int code;
    public final Request request;
    public final Headers headers;
    public final ResponseBody body;
    public final Object protocol;

    Response(ResponseBuilder builder) {
        code = builder.code;
        request = builder.request;
        headers = builder.headers;
        body = builder.body;
        protocol = builder.protocol;
    }

    public static String header(Response response, String name) {
        return response.headers.get(name);
    }
}
