/*
 * Declares the checks a Java type enhancer runs on types; the void methods act only through their
 * side effects.
 */
package javatypes;

import types.UnwrappedType;
import typemodel.KotlinTypeMarker;
import typemodel.SimpleTypeMarker;

/** Checks made while enhancing the types Java code declares. */
public interface JavaTypeChecks {
    boolean isRawType(KotlinTypeMarker type);

    void checkForWarnings(SimpleTypeMarker type);

    void forceEnhancement(SimpleTypeMarker type);

    boolean hasFlexibleNullability(UnwrappedType type);

    void inspectFlexibleType(KotlinTypeMarker type);

    /**
     * Answers whether the type is a class type known not to be null.
     */
    boolean isNotNullClassType(KotlinTypeMarker type);
}
