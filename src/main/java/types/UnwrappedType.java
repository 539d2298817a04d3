package types;

/**
 * A type that is not a wrapper around another one.
 */
public abstract class UnwrappedType extends KotlinType {
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }
}
