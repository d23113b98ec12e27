// Stand-in for Glide's Options (renamed).
package encoders;

public class DecodeResult {
}
