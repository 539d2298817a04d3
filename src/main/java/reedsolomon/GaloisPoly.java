/*
 * Represents polynomials over a GaloisField as coefficient arrays ordered from highest degree
 * down. They are kept without leading zeros, so index 0 is the leading term and the zero
 * polynomial is the single entry {0}. Addition XORs aligned coefficients, multiplyByMonomial
 * scales and shifts by appending zeros, and toString prints coefficients as powers of a through
 * the field's log table.
 */
package reedsolomon;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) throw new IllegalArgumentException();
        this.field = field;
        int coeffLength = coefficients.length;
        // Strips leading zeros, so {0, 0, 5, 1} becomes {5, 1} and an all-zero array becomes {0},
        // which isZero depends on. When nothing is stripped, the caller's array itself is kept.
        if (coeffLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coeffLength && coefficients[firstNonZero] == 0) firstNonZero++;
            if (firstNonZero == coeffLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coeffLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!field.equals(other.field)) throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // A zero operand returns the other object itself, not a new polynomial.
        if (isZero()) return other;
        if (other.isZero()) return this;
        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Aligns the shorter array to the low-degree end. {1, 2, 3} plus {5, 6} copies 1, then
        // gives 2^5 = 7 and 3^6 = 5, so {1, 7, 5}. Equal leading terms cancel to zero and the
        // constructor strips them.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        return new GaloisPoly(field, sumDiff);
    }

    public final boolean isZero() {
        return coefficients[0] == 0;
    }

    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) throw new IllegalArgumentException();
        GaloisField gf = field;
        if (coefficient == 0) return gf.zeroPoly;
        int[] currentCoeffs = coefficients;
        int length = currentCoeffs.length;
        // The extra degree slots stay zero, so {2, 3} with degree 2 becomes {2c, 3c, 0, 0} for
        // coefficient c, which is multiplying by c times x^2.
        int[] product = new int[length + degree];
        for (int i = 0; i < length; i++) product[i] = gf.multiply(currentCoeffs[i], coefficient);
        return new GaloisPoly(gf, product);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(8 * (coefficients.length - 1));
        // Walks degrees from highest to lowest and skips zero terms. A coefficient of 1 is printed
        // only for the constant. In FIELD_16, {1, 0, 3} prints as "x^2 + a^4" because logTable[3]
        // is 4.
        for (int degree = coefficients.length; --degree >= 0;) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField gf = field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int logCoeff = gf.logTable[coefficient];
                    if (logCoeff == 0) builder.append('1'); else if (logCoeff != 1) builder.append("a^").append(logCoeff); else builder.append('a');
                }
                if (degree != 0) {
                    if (degree == 1) builder.append('x'); else builder.append("x^").append(degree);
                }
            }
        }
        return builder.toString();
    }
}
