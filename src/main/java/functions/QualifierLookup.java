package functions;

/**
 * The qualifiers for the type position with this preorder index.
 */
public interface QualifierLookup {
    Object invoke(int index);
}
