// Stand-in for OkHttp's RealCall.
package okhttp3.internal.connection;

public class RealCall {
}
