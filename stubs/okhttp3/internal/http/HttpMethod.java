// Stand-in for OkHttp's HttpMethod.
package okhttp3.internal.http;

public final class HttpMethod {
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
