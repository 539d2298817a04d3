/*
 * Declares the inference-side queries on markers: captured types with their status, constructor
 * and lower type, definitely-not-null conversion, intersection and flexible-type creation, and the
 * possible types of integer literals.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Set;
import types.UnwrappedType;
import typemodel.CapturedTypeConstructorMarker;
import typemodel.CapturedTypeMarker;
import typemodel.KotlinTypeMarker;
import typemodel.SimpleTypeMarker;

/** What type inference asks of the types: captured types, intersections, flexible and integer literal types. */
public interface InferenceContext {
    /**
     * IntegerLiteralTypeConstructor keeps such a set as possibleTypes and reports it as its
     * supertypes.
     */
    Set possibleIntegerTypes(SimpleTypeMarker type);

    UnwrappedType intersectTypes(ArrayList types);

    UnwrappedType createFlexibleType(SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound);

    CapturedStatus captureStatus(CapturedTypeMarker type);

    boolean isNewCapturedType(CapturedTypeMarker type);

    CapturedTypeMarker asCapturedType(SimpleTypeMarker type);

    boolean isCapturedType(SimpleTypeMarker type);

    UnwrappedType capturedLowerType(CapturedTypeMarker type);

    KotlinTypeMarker makeDefinitelyNotNullOrNotNull(KotlinTypeMarker type);

    CapturedTypeConstructorMarker capturedConstructor(CapturedTypeMarker type);

    SimpleTypeMarker originalIfDefinitelyNotNull(SimpleTypeMarker type);
}
