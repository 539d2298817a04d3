package types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.List;

/**
 * What a type is built from: its classifier, that classifier's type parameters, and its supertypes.
 */
public interface TypeConstructor extends typemodel.TypeConstructorMarker {
    ClassifierDescriptor getDeclarationDescriptor();

    List<TypeParameterDescriptor> getParameters();

    Collection<KotlinType> getSupertypes();
}
