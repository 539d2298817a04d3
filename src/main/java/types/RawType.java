package types;

/**
 * Marks the type of a raw Java class use, such as List without arguments.
 */
public interface RawType {
}
