package typemodel;

/** A type that lies between a lower and an upper bound. */
public interface FlexibleTypeMarker extends KotlinTypeMarker {
}
