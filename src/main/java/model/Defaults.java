/*
 * Holds a shared instance, VALUE, of a type with no state.
 */
package model;

public final class Defaults {
    public static final Defaults VALUE = new Defaults();
}
