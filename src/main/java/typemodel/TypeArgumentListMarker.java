package typemodel;

/** A list of type arguments. */
public interface TypeArgumentListMarker {
}
