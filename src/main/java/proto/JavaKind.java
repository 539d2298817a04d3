package proto;

/**
 * The Java type an extension value has.
 */
public enum JavaKind {
    INT,
    LONG,
    BOOLEAN,
    STRING,
    MESSAGE
}
