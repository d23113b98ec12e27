// Stand-in for ZXing's CurrentParsingState.State: the encoding mode of a GS1 general-purpose field.
package rss;

public enum EncodingMode {
    NUMERIC, ALPHA, ISO_IEC_646
}
