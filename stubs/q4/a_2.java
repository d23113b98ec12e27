// Stand-in for a ZXing constant holder (renamed) whose only used member is e.
package q4;

public final class a_2 {
    public static final a_2 e = new a_2();
}
