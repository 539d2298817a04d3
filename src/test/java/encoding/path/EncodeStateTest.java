package encoding.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bits.BitWriter;
import java.util.ArrayDeque;
import org.junit.Test;

public class EncodeStateTest {

  private static BitWriter write(EncodeState state, byte[] data) {
    ArrayDeque<Node> nodes = new ArrayDeque<>();
    for (Node n = state.node; n != null; n = n.parent) nodes.push(n);
    BitWriter writer = new BitWriter();
    for (Node n : nodes) n.write(writer, data);
    return writer;
  }

  @Test public void buildsBitsForSwitchesShiftsAndLiterals() {
    byte[] data = {'a', 'B', (byte) 0xe9, (byte) 0xff};
    // latch to LOWER (28) and 'a' (2); shift to UPPER (28) and 'B' (3); binary shift (31), length 2, two bytes
    EncodeState state = EncodeState.EMPTY.addMatch(1, 2).addDistance(0, 3).addLiteral(2).addLiteral(3)
        .flushLiterals(4);
    BitWriter bits = write(state, data);
    assertEquals("11100" + "00010" + "11100" + "00011" + "11111" + "00010" + "11101001" + "11111111",
        bits.toString());
    assertEquals(bits.size, state.cost);
    assertEquals("LOWER bits=46 bytes=0", state.toString());

    // DIGIT values take 4 bits; a literal from DIGIT first latches to UPPER (14 in 4 bits)
    EncodeState digit = EncodeState.EMPTY.addMatch(2, 5).addLiteral(0).flushLiterals(1);
    assertEquals("11110" + "0101" + "1110" + "11111" + "00001" + "01100001", write(digit, data).toString());
    assertEquals(0, digit.type);
  }

  @Test public void longLiteralRunsGetLengthHeaders() {
    byte[] data = new byte[100];
    for (int length : new int[] {40, 100}) {
      EncodeState state = EncodeState.EMPTY;
      for (int i = 0; i < length; i++) state = state.addLiteral(i);
      state = state.flushLiterals(length);
      BitWriter bits = write(state, data);
      assertEquals(state.cost, bits.size);
      // 40: two 5-bit lengths, 31 then 9; 100: one 16-bit length, 69
      String header = length == 40 ? "11111" + "11111" : "11111" + "0000000001000101";
      assertTrue(bits.toString().startsWith(header));
    }
  }

  @Test public void cheaperStateCountsSwitchAndBinaryShiftCost() {
    EncodeState upper = new EncodeState(Node.ZERO, 0, 0, 10);
    // UPPER to LOWER costs 5 bits, LOWER to UPPER 9; pending literals elsewhere cost 10 more
    EncodeState lower = new EncodeState(Node.ZERO, 1, 0, 15);
    assertTrue(upper.isCheaperThan(lower));
    assertFalse(lower.isCheaperThan(upper));
    assertFalse(upper.isCheaperThan(new EncodeState(Node.ZERO, 0, 1, 19)));
  }
}
