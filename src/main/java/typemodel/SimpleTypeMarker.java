package typemodel;

/** A type with one constructor; it is also the list of its own arguments. */
public interface SimpleTypeMarker extends KotlinTypeMarker, TypeArgumentListMarker {
}
