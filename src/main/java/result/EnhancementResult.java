package result;

import types.UnwrappedType;

/**
 * An enhanced type, or null when nothing changed, and how many positions its subtree took.
 */
public final class EnhancementResult {
    public final UnwrappedType type;
    public final int subtreeSize;

    public EnhancementResult(UnwrappedType type, int subtreeSize) {
        this.type = type;
        this.subtreeSize = subtreeSize;
    }
}
