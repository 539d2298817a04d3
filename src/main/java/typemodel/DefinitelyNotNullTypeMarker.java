package typemodel;

/** A type made not nullable (T & Any). */
public interface DefinitelyNotNullTypeMarker extends SimpleTypeMarker {
}
