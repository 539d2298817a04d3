package types;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The type of an integer literal, which fits each of possibleTypes and may still become any of them. */
public class IntegerLiteralTypeConstructor implements TypeConstructor {
    public final Set<KotlinType> possibleTypes;

    public IntegerLiteralTypeConstructor(Set<KotlinType> possibleTypes) {
        this.possibleTypes = possibleTypes;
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
        return possibleTypes;
    }
}
