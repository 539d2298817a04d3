/*
 * Bundles the nullability and mutability found for one type position with two flags, in final
 * fields.
 */
package enhancement;

/**
 * What the Java annotations say about one type position.
 */
public final class TypeQualifiers {
    public final NullabilityQualifier nullability;
    public final MutabilityQualifier mutability;
    public final boolean definitelyNotNull;
    public final boolean forWarning;

    /**
     * Stores each argument as given, with no checks or defaults.
     */
    public TypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean definitelyNotNull, boolean forWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.forWarning = forWarning;
    }
}
