// Stand-in for OkHttp's RealCall (renamed).
package http;

public class DecodeResult {
}
