/*
 * Names a class by its package and its relative name, and compares, hashes and prints it by the
 * joined dotted name.
 */
package names;

/**
 * A class named by its package and its name inside the package.
 */
public final class ClassId {
    public final FqName packageFqName;
    public final FqName relativeClassName;

    public ClassId(FqName packageFqName, FqName relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    /**
     * Joins with a dot, so "kotlin.collections" with "Map.Entry" gives
     * "kotlin.collections.Map.Entry". A different split, such as "kotlin" with
     * "collections.Map.Entry", yields an equal id.
     */
    public FqName asSingleFqName() {
        return new FqName(packageFqName + "." + relativeClassName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassId && asSingleFqName().equals(((ClassId) other).asSingleFqName());
    }

    @Override
    public int hashCode() {
        return asSingleFqName().hashCode();
    }

    @Override
    public String toString() {
        return asSingleFqName().toString();
    }
}
