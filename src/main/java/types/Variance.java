/*
 * Lists the three projection kinds: invariant, in and out.
 */
package types;

public enum Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
