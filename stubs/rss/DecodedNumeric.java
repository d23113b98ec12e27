// Stand-in for ZXing's DecodedNumeric: the new position and the two digits (10 = FNC1).
package rss;

public final class DecodedNumeric {
    public final int newPosition;
    public final int firstDigit;
    public final int secondDigit;

    public DecodedNumeric(int newPosition, int firstDigit, int secondDigit) {
        this.newPosition = newPosition;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }
}
