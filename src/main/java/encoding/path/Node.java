/*
 * Base of parent-linked chains of writable nodes; ZERO, a zero-width bits node without a parent,
 * starts the chain in EncodeState.EMPTY.
 */
package encoding.path;

import bits.BitWriter;

public abstract class Node {
  public static final BitsNode ZERO = new BitsNode(null, 0, 0);

  public final Node parent;

  public Node(Node parent) {
    this.parent = parent;
  }

  public abstract void write(BitWriter bitWriter, byte[] data);
}
