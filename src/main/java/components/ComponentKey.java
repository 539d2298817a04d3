/*
 * Wraps a Class so that ComponentContainer can use it as a HashMap key. Two keys made by of for
 * the same class are equal and hash alike.
 */
package components;

/**
 * The key a component is registered under: its type.
 */
public final class ComponentKey {
    public final Class type;

    private ComponentKey(Class type) {
        this.type = type;
    }

    public static ComponentKey of(Class type) {
        return new ComponentKey(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && ((ComponentKey) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
