package typemodel;

/** A type captured from a projection. */
public interface CapturedTypeMarker extends SimpleTypeMarker {
}
