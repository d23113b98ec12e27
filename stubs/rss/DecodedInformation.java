// Stand-in for ZXing's DecodedInformation: the new position, the text, and a carried digit if
// remaining.
package rss;

public final class DecodedInformation {
    public final int newPosition;
    public final String newString;
    public final int remainingValue;
    public final boolean remaining;

    public DecodedInformation(int newPosition, String newString) {
        this.newPosition = newPosition;
        this.newString = newString;
        remainingValue = 0;
        remaining = false;
    }

    public DecodedInformation(String newString, int newPosition, int remainingValue) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.remainingValue = remainingValue;
        remaining = true;
    }
}
