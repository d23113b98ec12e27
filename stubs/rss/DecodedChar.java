// Stand-in for ZXing's DecodedChar: the character and the position after it.
package rss;

public final class DecodedChar {
    public final char value;
    public final int newPosition;

    public DecodedChar(char value, int newPosition) {
        this.value = value;
        this.newPosition = newPosition;
    }
}
