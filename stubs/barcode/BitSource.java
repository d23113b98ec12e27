// Stand-in for ZXing's BitArray (renamed): a row of bits, h = size, d(i) = bit i.
package barcode;

public class BitSource {
    public final int h;
    public final boolean[] bits;

    public BitSource(int size) {
        h = size;
        bits = new boolean[size];
    }

    public boolean d(int i) {
        return bits[i];
    }
}
