package proto;

/**
 * A field type: the Java type of its values and the wire type they are written with.
 */
public enum FieldKind {
    INT32(JavaKind.INT, 0),
    INT64(JavaKind.LONG, 0),
    BOOL(JavaKind.BOOLEAN, 0),
    STRING(JavaKind.STRING, 2),
    MESSAGE(JavaKind.MESSAGE, 2);

    public final JavaKind javaKind;
    public final int wireType;

    FieldKind(JavaKind javaKind, int wireType) {
        this.javaKind = javaKind;
        this.wireType = wireType;
    }
}
