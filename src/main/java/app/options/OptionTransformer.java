/*
 * Adds to DataEncoder a mapping from an Options set to an int.
 */
package app.options;

public interface OptionTransformer extends DataEncoder {
    int transform(Options options);
}
