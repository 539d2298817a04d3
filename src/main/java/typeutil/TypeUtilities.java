package typeutil;

import types.KotlinType;
import types.UnwrappedType;

public final class TypeUtilities {
    private TypeUtilities() {
    }

    /** A type whose constructor could not be resolved. */
    public static boolean isError(KotlinType type) {
        return type.getConstructor() == null;
    }

    /** The enhanced type stands in for the original from here on. */
    public static UnwrappedType wrapEnhancement(UnwrappedType origin, KotlinType enhancement) {
        return enhancement == null ? origin : enhancement.unwrap();
    }
}
