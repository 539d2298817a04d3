package descriptors;

import types.TypeConstructor;

/**
 * A class or type parameter that types are built from.
 */
public interface ClassifierDescriptor {
    TypeConstructor getTypeConstructor();
}
