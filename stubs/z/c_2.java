// Stand-in for AndroidX core's Insets (renamed).
package z;

public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);
    public final int left, top, right, bottom;

    private c_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static c_2 of(int left, int top, int right, int bottom) {
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? e : new c_2(left, top, right, bottom);
    }
}
