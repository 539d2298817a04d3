package proto;

/**
 * Describes one extension: its field number, its type, and whether it is repeated and packed.
 * Extensions sort by number.
 */
public final class ExtensionField implements Comparable<ExtensionField> {
    public final int number;
    public final FieldKind kind;
    public final boolean repeated;
    public final boolean packed;

    public ExtensionField(int number, FieldKind kind, boolean repeated, boolean packed) {
        this.number = number;
        this.kind = kind;
        this.repeated = repeated;
        this.packed = packed;
    }

    @Override
    public int compareTo(ExtensionField other) {
        return Integer.compare(number, other.number);
    }
}
