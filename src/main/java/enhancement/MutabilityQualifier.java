/*
 * Says whether annotations mark a type position read-only or mutable.
 */
package enhancement;

public enum MutabilityQualifier {
    READ_ONLY,
    MUTABLE
}
