/*
 * Static helpers that build types. The private constructor keeps the class from being
 * instantiated.
 */
package factory;

import java.util.List;

import types.FlexibleType;
import types.SimpleType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static SimpleType simpleType(TypeAttributes attributes, TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable, Object refiner) {
        return new SimpleType(attributes, constructor, arguments, nullable);
    }

    /** Equal bounds make a plain type. */
    public static UnwrappedType flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        // Uses equals rather than identity, so distinct but equal bounds still collapse to the
        // lower bound object itself.
        return lowerBound.equals(upperBound) ? lowerBound : new FlexibleType(lowerBound, upperBound);
    }
}
