/*
 * A chain node that writes a fixed-width bit field; toString prints the low width bits
 * zero-padded, so value 5 with width 4 shows as <0101>.
 */
package encoding.path;

import bits.BitWriter;

public final class BitsNode extends Node {
  public final short value;
  public final short width;

  public BitsNode(Node parent, int value, int width) {
    super(parent);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override public final void write(BitWriter bitWriter, byte[] data) {
    bitWriter.writeBits(value, width);
  }

  @Override public final String toString() {
    return '<' +
               Integer.toBinaryString((value & ((1 << width) - 1)) | (1 << width)).substring(1) +
               '>';
  }
}
