package bytes;

/**
 * An immutable byte sequence, possibly a tree of pieces.
 */
public abstract class ByteString {
    public abstract int size();

    /** 0 for a flat piece, else one more than the deeper child. */
    public abstract int getTreeDepth();

    public abstract boolean isBalanced();
}
