// Stand-in for OkHttp's Util.EMPTY_RESPONSE (renamed).
package internal;

import http.RealResponseBody;
import http.ResponseBody;

public final class ResponseBodies {
    public static final ResponseBody EMPTY = new RealResponseBody(null, 0, null);
}
