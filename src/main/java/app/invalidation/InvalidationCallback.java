/*
 * Declares no members of its own and only gives InvalidationListener a distinct subtype.
 */
package app.invalidation;

public interface InvalidationCallback extends InvalidationListener {
}
