package typemodel;

/** A type parameter of a class. */
public interface TypeParameterMarker {
}
