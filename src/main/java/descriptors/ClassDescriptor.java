package descriptors;

import builtins.BuiltInsLookup;
import names.FqName;

/**
 * A class, with its qualified name and the built-in classes of its module.
 */
public interface ClassDescriptor extends ClassifierDescriptor {
    FqName getFqName();

    BuiltInsLookup getBuiltIns();

    boolean isInline();
}
