package typemodel;

/** The constructor of a captured type. */
public interface CapturedTypeConstructorMarker extends TypeConstructorMarker {
}
