package encoder;

/**
 * A Data Matrix ECC 200 symbol size, known by how many data codewords it holds.
 */
public final class SymbolSpec {
    // Capacities of the square (10x10 to 144x144) and rectangular (8x18 to 16x48) sizes, smallest first.
    private static final int[] CAPACITIES = {3, 5, 8, 10, 12, 16, 18, 22, 30, 32, 36, 44, 49, 62, 86, 114,
            144, 174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

    public final int dataCapacity;

    private SymbolSpec(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }

    /** The smallest symbol that holds count data codewords. */
    public static SymbolSpec lookup(int count, ShapeHint shape) {
        for (int capacity : CAPACITIES) {
            if (count <= capacity) return new SymbolSpec(capacity);
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + count);
    }
}
