// Stand-in for ZXing's DecodedChar (renamed): b = the character, a = the position after it.
package n4;

public final class i_2 {
    public final char b;
    public final int a;

    public i_2(char value, int newPosition) {
        b = value;
        a = newPosition;
    }
}
