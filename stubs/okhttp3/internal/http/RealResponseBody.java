// Stand-in for OkHttp's RealResponseBody.
package okhttp3.internal.http;

import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final long length;

    /**
     * Unlike OkHttp, drops contentType and source.
     */
    public RealResponseBody(String contentType, long length, BufferedSource source) {
        this.length = length;
    }

    @Override
    public long contentLength() {
        return length;
    }
}
