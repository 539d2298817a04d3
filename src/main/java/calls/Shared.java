/*
 * Maps a read-only collection class to its mutable counterpart through CollectionClassMap, and
 * looks up the result in the input's own built-ins.
 */
package calls;

import descriptors.ClassDescriptor;
import mapping.CollectionClassMap;
import names.ClassId;

public final class Shared {
    public static final Shared DEFAULT = new Shared();

    private Shared() {
    }

    /** The mutable counterpart of a read-only collection class, e.g. MutableList for List. */
    public static ClassDescriptor toMutable(ClassDescriptor readOnly) {
        ClassId mutable = CollectionClassMap.readOnlyToMutable.get(readOnly.getFqName());
        // A class that is not in readOnlyToMutable throws here instead of yielding null.
        if (mutable == null) {
            throw new IllegalArgumentException("Given class " + readOnly + " is not a read-only collection");
        }
        return readOnly.getBuiltIns().getClassById(mutable);
    }
}
