package bits;

import java.util.Arrays;

/** A growing sequence of bits, written most significant bit first. */
public final class BitWriter {
  public int size;
  public byte[] bytes = new byte[16];

  /** Appends the low count bits of value. */
  public void writeBits(int value, int count) {
    for (int i = count - 1; i >= 0; i--) {
      if (size == bytes.length * 8) bytes = Arrays.copyOf(bytes, bytes.length * 2);
      if ((value >> i & 1) != 0) bytes[size >> 3] |= (byte) (0x80 >>> (size & 7));
      size++;
    }
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder(size);
    for (int i = 0; i < size; i++) sb.append((bytes[i >> 3] >> (7 - (i & 7)) & 1) != 0 ? '1' : '0');
    return sb.toString();
  }
}
