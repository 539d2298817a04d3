package types;

import descriptors.TypeParameterDescriptor;

public final class TypeUtils {
    private TypeUtils() {
    }

    /** "*" for the parameter: out its upper bound. */
    public static TypeProjectionBase makeStarProjection(TypeParameterDescriptor parameter) {
        return new TypeProjectionBase(parameter.getUpperBound(), Variance.OUT_VARIANCE, true);
    }
}
