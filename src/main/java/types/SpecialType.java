package types;

import typemodel.KotlinTypeMarker;

/** A type the checker treats by rules of its own rather than by its constructor. */
public interface SpecialType extends KotlinTypeMarker {
}
