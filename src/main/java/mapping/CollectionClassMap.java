/*
 * Builds, at class load, two lookup tables between Kotlin's read-only collection classes and their
 * mutable counterparts, one table for each direction. Each name gets "Mutable" prefixed, except
 * Map.Entry, whose counterpart is MutableMap.MutableEntry.
 */
package mapping;

import names.ClassId;
import names.FqName;

import java.util.HashMap;

/**
 * Pairs each mutable Kotlin collection class with its read-only counterpart.
 */
public final class CollectionClassMap {
    public static final String NAME = "CollectionClassMap";
    public static final HashMap<FqName, ClassId> mutableToReadOnly = new HashMap<>();
    public static final HashMap<FqName, ClassId> readOnlyToMutable = new HashMap<>();

    static {
        FqName collections = new FqName("kotlin.collections");
        String[] names = {"Iterator", "Iterable", "Collection", "List", "ListIterator", "Set", "Map", "Map.Entry"};
        for (String name : names) {
            String mutable = name.startsWith("Map.") ? "MutableMap.MutableEntry" : "Mutable" + name;
            ClassId readOnly = new ClassId(collections, new FqName(name));
            ClassId mutableId = new ClassId(collections, new FqName(mutable));
            // For "List", the key kotlin.collections.MutableList maps to List's ClassId, and the
            // key kotlin.collections.List maps back to MutableList's ClassId.
            mutableToReadOnly.put(mutableId.asSingleFqName(), readOnly);
            readOnlyToMutable.put(readOnly.asSingleFqName(), mutableId);
        }
    }

    private CollectionClassMap() {
    }
}
