/*
 * A chain node that writes length bytes of data starting at start, each run preceded by a 5-bit
 * marker of 31 and a length field; toString prints the inclusive byte range.
 */
package encoding.path;

import bits.BitWriter;

public final class LiteralNode extends Node {
  public final short start;
  public final short length;

  public LiteralNode(Node parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override public final void write(BitWriter bitWriter, byte[] data) {
    for (int i = 0; i < length; i++) {
      // Runs longer than 62 bytes get one 16-bit length; shorter runs are split at 31 bytes
      if (i == 0 || (i == 31 && length <= 62)) {
        bitWriter.writeBits(31, 5);
        if (length > 62) {
          // A 100-byte run writes 31, then 69 in 16 bits, then 100 bytes; a 40-byte run writes 31
          // and 31, then 31 bytes, then 31 and 9, then 9 bytes.
          bitWriter.writeBits(length - 31, 16);
        } else if (i == 0) {
          bitWriter.writeBits(Math.min(length, 31), 5);
        } else {
          bitWriter.writeBits(length - 31, 5);
        }
      }
      bitWriter.writeBits(data[start + i], 8);
    }
  }

  @Override public final String toString() {
    return '<' + Integer.toString(start) + "::" +
               (start + length - 1) + '>';
  }
}
