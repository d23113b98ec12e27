// Stand-in for OkHttp's Request (renamed, in this package): method d, headers e_2, body f.
package androidx.appcompat.widget;

public final class w_2 {
    public final Object d;
    public final Object e_2;
    public final Object f;

    public w_2(String method, http.Headers headers, checks.Checks body) {
        d = method;
        e_2 = headers;
        f = body;
    }
}
