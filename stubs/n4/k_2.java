// Stand-in for ZXing's DecodedNumeric (renamed): a = new position, b and c = the two digits (10 = FNC1).
package n4;

public final class k_2 {
    public final int a;
    public final int b;
    public final int c;

    public k_2(int newPosition, int firstDigit, int secondDigit) {
        a = newPosition;
        b = firstDigit;
        c = secondDigit;
    }
}
