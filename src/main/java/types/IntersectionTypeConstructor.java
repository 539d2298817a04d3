/*
 * Models an intersection constructor whose supertypes are exactly the intersected types, with no
 * declared classifier and no type parameters of its own.
 */
package types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The constructor of the intersection of its supertypes. */
public class IntersectionTypeConstructor implements TypeConstructor {
    public final Collection<KotlinType> intersectedTypes;

    /**
     * The collection is stored as given, not copied, so later changes to it show through
     * getSupertypes.
     */
    public IntersectionTypeConstructor(Collection<KotlinType> intersectedTypes) {
        this.intersectedTypes = intersectedTypes;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public List<TypeParameterDescriptor> getParameters() {
        return Collections.emptyList();
    }

    @Override
    public Collection<KotlinType> getSupertypes() {
        return intersectedTypes;
    }
}
