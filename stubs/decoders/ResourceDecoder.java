// Stand-in for Glide's ResourceDecoder (renamed) with no member used here.
package decoders;

public interface ResourceDecoder {
}
