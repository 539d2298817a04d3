package descriptors;

import types.KotlinType;
import types.Variance;

/**
 * A type parameter, with its declared variance and upper bound.
 */
public interface TypeParameterDescriptor extends ClassifierDescriptor, typemodel.TypeParameterMarker {
    Variance getVariance();

    KotlinType getUpperBound();
}
