// Stand-in for OkHttp's RequestBody.
package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

public abstract class RequestBody {
    public abstract long contentLength();

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
