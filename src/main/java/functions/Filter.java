/*
 * Declares a single yes-or-no test over one untyped input.
 */
package functions;

public interface Filter {
    boolean test(Object input);
}
