/*
 * Wraps a dotted name string, and takes equality, hash and text from that string. A null name
 * makes hashCode, and equals called on it, throw.
 */
package names;

/**
 * A fully qualified name such as "kotlin.collections.List".
 */
public final class FqName {
    public final String name;

    public FqName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && name.equals(((FqName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
