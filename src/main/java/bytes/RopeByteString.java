/*
 * Builds a rope node over two byte strings, fixing its size and depth in the constructor;
 * isBalanced checks that size against a Fibonacci table built once in the static block.
 */
package bytes;

import java.util.ArrayList;

/**
 * Two byte strings read as one; balanced while long enough for its depth.
 */
public final class RopeByteString extends ByteString {
    /** Fibonacci numbers from 1, 1: the least length a balanced rope of each depth has. */
    public static final int[] minLengthByDepth;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        // The entries run 1, 2, 3, 5, 8 and on; the loop ends once the sum passes
        // Integer.MAX_VALUE and wraps to a negative int.
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        // MAX_VALUE closes the table, so even the last index has a bound.
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    public final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public int getTreeDepth() {
        return treeDepth;
    }

    @Override
    public boolean isBalanced() {
        // For example, depth 3 needs at least 5 bytes, so a 4-byte rope of depth 3 is unbalanced;
        // a depth beyond the table's last index throws.
        return totalLength >= minLengthByDepth[treeDepth];
    }
}
