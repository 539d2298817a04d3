/*
 * A marker interface with no members to implement or call.
 */
package app.invalidation;

public interface InvalidationListener {
}
