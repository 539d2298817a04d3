package types;

import typemodel.DefinitelyNotNullTypeMarker;

/** A type made not nullable (T & Any); original is the type it was made from. */
public class DefinitelyNotNullType extends SimpleType implements DefinitelyNotNullTypeMarker {
    public final SimpleType original;

    public DefinitelyNotNullType(SimpleType original) {
        super(original.attributes, original.constructor, original.arguments, false);
        this.original = original;
    }
}
