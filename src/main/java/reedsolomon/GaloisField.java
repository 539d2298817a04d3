/*
 * Builds the exponent and logarithm tables of a finite field of the given size and multiplies
 * elements through them. The constructor fills both tables once, and multiply and GaloisPoly then
 * only read them.
 */
package reedsolomon;

public final class GaloisField {
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable, logTable;
    public final GaloisPoly zeroPoly;

    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 0x1000, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 0x400, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x11d, 256, 0);
    public static final GaloisField FIELD_256_BASE1 = new GaloisField(0x12d, 256, 1);

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            // Doubles x and, once it reaches size, XORs in primitive and masks it to size - 1. For
            // FIELD_16 the values run 1, 2, 4, 8, then (16 ^ 0x13) & 15 = 3.
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        for (int i = 0; i < size - 1; i++) logTable[expTable[i]] = i;
        zeroPoly = new GaloisPoly(this, new int[] { 0 });
        new GaloisPoly(this, new int[] { 1 });
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        // Adds the logarithms modulo size - 1, the count of nonzero elements. In FIELD_16, logs 14
        // and 3 give 17 % 15 = 2, so the result is expTable[2] = 4.
        int idx = (logTable[a] + logTable[b]) % (size - 1);
        return expTable[idx];
    }

    public final String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
