// Stand-in for ZXing's GenericGFPoly (renamed): a polynomial over a_2, highest degree first.
package d4;

public final class b_2 {
    public final a_2 a;
    public final int[] b;

    public b_2(a_2 field, int[] coefficients) {
        a = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        b = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int c(int degree) {
        return b[b.length - 1 - degree];
    }

    public boolean d() {
        return b[0] == 0;
    }

    public int b(int x) {
        int result = 0;
        for (int coefficient : b) {
            result = a.c(x, result) ^ coefficient;
        }
        return result;
    }

    public b_2 a(b_2 other) {
        int[] longer = b.length >= other.b.length ? b : other.b;
        int[] shorter = longer == b ? other.b : b;
        int[] sum = longer.clone();
        for (int i = 0, offset = longer.length - shorter.length; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new b_2(a, sum);
    }

    public b_2 f(b_2 other) {
        int[] product = new int[b.length + other.b.length - 1];
        for (int i = 0; i < b.length; i++) {
            for (int j = 0; j < other.b.length; j++) {
                product[i + j] ^= a.c(b[i], other.b[j]);
            }
        }
        return new b_2(a, product);
    }

    public b_2 e(int scalar) {
        return g(0, scalar);
    }

    public b_2 g(int degree, int coefficient) {
        int[] product = new int[b.length + degree];
        for (int i = 0; i < b.length; i++) {
            product[i] = a.c(b[i], coefficient);
        }
        return new b_2(a, product);
    }
}
