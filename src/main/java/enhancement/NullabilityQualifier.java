/*
 * The three nullability states a TypeQualifiers can record.
 */
package enhancement;

public enum NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
