// Stand-in for OkHttp's Response and its Builder.
package okhttp3;

public final class Response {
    public final int code;
    public final Request request;
    public final Headers headers;
    public final ResponseBody body;
    public final Object protocol;

    Response(Builder builder) {
        code = builder.code;
        request = builder.request;
        headers = builder.headers;
        body = builder.body;
        protocol = builder.protocol;
    }

    public static String header(Response response, String name) {
        return response.headers.get(name);
    }

    public static final class Builder {
        public int code;
        public Headers headers;
        public Request request;
        public Object protocol;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public ResponseBody body;

        public Builder(int code, Headers headers) {
            this.code = code;
            this.headers = headers;
        }

        public Builder(Response response) {
            this(response.code, response.headers);
            request = response.request;
            protocol = response.protocol;
            body = response.body;
        }

        /**
         * Nothing is checked here, while OkHttp's build() throws when the code is negative or the
         * request, protocol or message is missing.
         */
        public Response build() {
            return new Response(this);
        }
    }
}
