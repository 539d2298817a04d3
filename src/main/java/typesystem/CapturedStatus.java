package typesystem;

/** Why a type was captured. */
public enum CapturedStatus {
    FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION
}
