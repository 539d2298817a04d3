/*
 * An empty class, so an instance holds only its type.
 */
package events;

public final class ResultEvent {
}
