// Stand-in for Glide's EncodeStrategy provider (renamed).
package encoders;

public interface Versioned {
    int getVersion(DecodeResult options);
}
