package encoder;

/** Which Data Matrix symbol shapes may hold the message; FORCE_NONE allows square and rectangular. */
public enum ShapeHint {
    FORCE_NONE
}
