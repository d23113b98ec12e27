// Stand-in for ZXing's CurrentParsingState: the bit position and the encoding mode.
package rss;

public final class CurrentParsingState {
    public int position;
    public EncodingMode encoding;
}
