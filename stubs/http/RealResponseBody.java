// Stand-in for OkHttp's RealResponseBody (renamed).
package http;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final long length;

    public RealResponseBody(String contentType, long length, BufferedSource source) {
        this.length = length;
    }

    @Override
    public long contentLength() {
        return length;
    }
}
