package dispatch;

/**
 * Turns a value into the bytes that are sent.
 */
public interface EncodingTables {
    Object apply(Object input);
}
