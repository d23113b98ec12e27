// Stand-in for ZXing's GenericGF (renamed): arithmetic in GF(size) built from a primitive polynomial.
package d4;

public final class a_2 {
    public final int[] a;
    public final int[] b;
    public final int e;
    public final int g;
    public final b_2 c;
    public final b_2 d;

    public a_2(int primitive, int size, int generatorBase) {
        e = size;
        g = generatorBase;
        a = new int[size];
        b = new int[size];
        for (int i = 0, x = 1; i < size; i++, x = (x << 1) >= size ? ((x << 1) ^ primitive) & (size - 1) : x << 1) {
            a[i] = x;
        }
        for (int i = 0; i < size - 1; i++) {
            b[a[i]] = i;
        }
        c = new b_2(this, new int[]{0});
        d = new b_2(this, new int[]{1});
    }

    public b_2 a(int degree, int coefficient) {
        if (coefficient == 0) {
            return c;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new b_2(this, coefficients);
    }

    public int b(int value) {
        return a[e - b[value] - 1];
    }

    public int c(int x, int y) {
        return x == 0 || y == 0 ? 0 : a[(b[x] + b[y]) % (e - 1)];
    }
}
