/*
 * Reduces a type to one simple type: a flexible type gives its lower or upper bound, and any other
 * type is cast to SimpleType, which throws if it is not one.
 */
package flexible;

import types.FlexibleType;
import types.KotlinType;
import types.SimpleType;

public final class FlexibleTypes {
    private FlexibleTypes() {
    }

    public static SimpleType lowerIfFlexible(KotlinType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).lowerBound : (SimpleType) type;
    }

    public static SimpleType upperIfFlexible(KotlinType type) {
        return type instanceof FlexibleType ? ((FlexibleType) type).upperBound : (SimpleType) type;
    }
}
