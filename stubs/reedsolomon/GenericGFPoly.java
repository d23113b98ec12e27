// Stand-in for ZXing's GenericGFPoly: a polynomial over GenericGF, highest degree first.
package reedsolomon;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        this.field = field;
        // Empty input is kept here, while ZXing throws IllegalArgumentException for it.
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = java.util.Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    public int getCoefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int evaluateAt(int x) {
        int result = 0;
        for (int coefficient : coefficients) {
            result = field.multiply(x, result) ^ coefficient;
        }
        return result;
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // There is no same-field check here or in multiply, while ZXing throws
        // IllegalArgumentException.
        int[] longer = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] shorter = longer == coefficients ? other.coefficients : coefficients;
        int[] sum = longer.clone();
        for (int i = 0, offset = longer.length - shorter.length; i < shorter.length; i++) {
            sum[offset + i] ^= shorter[i];
        }
        return new GenericGFPoly(field, sum);
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
            }
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiply(int scalar) {
        return multiplyByMonomial(0, scalar);
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        // There is no negative-degree check, unlike ZXing.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }
}
