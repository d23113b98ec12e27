// Stand-in for ZXing's BitMatrix (renamed): hands on to com.google.zxing.common.BitMatrix.
package b4;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix matrix;
    public final int g;
    public final int h;

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        g = matrix.getWidth();
        h = matrix.getHeight();
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }

    public void f(int x, int y) {
        matrix.set(x, y);
    }
}
