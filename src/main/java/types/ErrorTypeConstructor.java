/*
 * Builds a placeholder constructor that carries only a text reason: it has no declaration
 * descriptor, no type parameters and no supertypes.
 */
package types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stands for a type that could not be resolved; reason says why. */
public class ErrorTypeConstructor implements TypeConstructor {
    public final String reason;

    public ErrorTypeConstructor(String reason) {
        this.reason = reason;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        // Returning null means a caller asking for the classifier must cope with there being none.
        return null;
    }

    @Override
    public List<TypeParameterDescriptor> getParameters() {
        return Collections.emptyList();
    }

    @Override
    public Collection<KotlinType> getSupertypes() {
        return Collections.emptyList();
    }
}
