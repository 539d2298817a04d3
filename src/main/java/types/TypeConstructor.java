package types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.List;

/**
 * What a type is built from: its classifier and that classifier's type parameters.
 */
public interface TypeConstructor {
    ClassifierDescriptor getDeclarationDescriptor();

    List<TypeParameterDescriptor> getParameters();
}
