// Stand-in for ZXing's BlockParsedResult (renamed): h = decoded information, g = finished.
package f;

public final class x0 {
    public final Object h;
    public final boolean g;

    public x0(n4.j_2 information, boolean finished) {
        h = information;
        g = finished;
    }
}
