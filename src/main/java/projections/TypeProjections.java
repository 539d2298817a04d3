package projections;

import descriptors.TypeParameterDescriptor;
import types.KotlinType;
import types.TypeProjectionBase;
import types.Variance;

public final class TypeProjections {
    private TypeProjections() {
    }

    /** A projection that repeats the parameter's own variance is written as invariant. */
    public static TypeProjectionBase createProjection(KotlinType type, Variance projectionKind, TypeParameterDescriptor parameter) {
        Variance kind = parameter != null && parameter.getVariance() == projectionKind ? Variance.INVARIANT : projectionKind;
        return new TypeProjectionBase(type, kind, false);
    }
}
