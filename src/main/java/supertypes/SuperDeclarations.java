package supertypes;

public final class SuperDeclarations {
    /** The marker value the inlined getSuperDeclarations leaves behind. */
    public static final int INLINE_MARKER = 0;
}
