/*
 * Serves as the constructor behind NewCapturedType and keeps the projection it was captured from.
 */
package capture;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import typemodel.CapturedTypeConstructorMarker;
import types.KotlinType;
import types.TypeConstructor;
import types.TypeProjection;

/** The constructor of a type captured from projection; its supertype is the projected type. */
public class NewCapturedTypeConstructor implements TypeConstructor, CapturedTypeConstructorMarker {
    public final TypeProjection projection;

    public NewCapturedTypeConstructor(TypeProjection projection) {
        this.projection = projection;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        // No declaration stands behind a captured type, so this returns null and callers must not
        // expect a classifier.
        return null;
    }

    @Override
    public List<TypeParameterDescriptor> getParameters() {
        return Collections.emptyList();
    }

    @Override
    public Collection<KotlinType> getSupertypes() {
        // Each call wraps the projection's current type in a new one-element immutable list.
        return Collections.singletonList(projection.getType());
    }
}
