// Stand-in for ZXing's DecodedInformation (renamed): a = new position, b = text, c = carried digit, d = whether one is carried.
package n4;

public final class j_2 {
    public final int a;
    public final String b;
    public final int c;
    public final boolean d;

    public j_2(int newPosition, String text) {
        a = newPosition;
        b = text;
        c = 0;
        d = false;
    }

    public j_2(String text, int newPosition, int remaining) {
        a = newPosition;
        b = text;
        c = remaining;
        d = true;
    }
}
