package enhancement;

import types.SimpleType;

/**
 * A type parameter's type marked definitely not null.
 */
public final class NotNullTypeParameter extends SimpleType {
    public final SimpleType delegate;

    public NotNullTypeParameter(SimpleType delegate) {
        super(delegate.attributes, delegate.constructor, delegate.arguments, false);
        this.delegate = delegate;
    }
}
