package app.options;

/**
 * Writes data to the disk cache.
 */
public interface DataEncoder {
}
