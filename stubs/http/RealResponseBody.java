// Stand-in for OkHttp's RealResponseBody (renamed).
package http;

import streams.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final String contentType;
    public final long length;
    public final BufferedSource source;

    public RealResponseBody(String contentType, long length, BufferedSource source) {
        this.contentType = contentType;
        this.length = length;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return length;
    }
}
