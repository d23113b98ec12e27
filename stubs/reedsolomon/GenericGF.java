// Stand-in for ZXing's GenericGF: arithmetic in GF(size) built from a primitive polynomial, with its
// tables open to the Reed-Solomon decoder.
package reedsolomon;

public final class GenericGF {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        for (int i = 0, x = 1; i < size; i++, x = (x << 1) >= size ? ((x << 1) ^ primitive) & (size - 1) : x << 1) {
            expTable[i] = x;
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GenericGFPoly(this, new int[]{0});
        one = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (coefficient == 0) {
            return zero;
        }
        // There is no negative-degree check here, unlike ZXing, which throws
        // IllegalArgumentException.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public int inverse(int value) {
        // ZXing throws ArithmeticException for zero, but here zero gives expTable[size - 1].
        return expTable[size - logTable[value] - 1];
    }

    public int multiply(int x, int y) {
        return x == 0 || y == 0 ? 0 : expTable[(logTable[x] + logTable[y]) % (size - 1)];
    }
}
