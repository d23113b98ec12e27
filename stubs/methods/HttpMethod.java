// Stand-in for OkHttp's HttpMethod (renamed).
package methods;

public final class HttpMethod {
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
