// Stand-in for ZXing's CurrentParsingState.State (renamed).
package n4;

public enum h_2 {
    NUMERIC, ALPHA, ISO_IEC_646
}
