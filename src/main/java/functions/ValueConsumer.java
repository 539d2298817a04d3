/*
 * Takes one untyped value; accept may throw any Throwable, checked or not.
 */
package functions;

public interface ValueConsumer {
    void accept(Object value) throws Throwable;
}
