package encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TextModeEncoderTest {

  private static String encode(int mode, String message) {
    EncoderContext context = new EncoderContext(message);
    new TextModeEncoder(mode).d(context);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < context.codewords.length(); i++) sb.append((int) context.codewords.charAt(i)).append(' ');
    return sb.append("@").append(context.position).append(" next ").append(context.newEncoding).toString();
  }

  @Test public void textModeEncodesGroupsOfThreeValues() {
    // a b c = 14 15 16: 1600*14 + 40*15 + 16 + 1 = 23017 = 89*256 + 233; then unlatch into the free codeword
    assertEquals("89 233 254 @3 next 0", encode(0, "abc"));
    // 'A' takes Shift 3 (2) and 1: 2 1 15 = 3256 = 12*256 + 184; d e ' ' = 16 17 3 = 26284 = 102*256 + 172
    assertEquals("12 184 102 172 254 @5 next 0", encode(0, "Abcd "));
  }

  @Test public void x12ModeEncodesAndUnlatches() {
    // A B C = 14 15 16; '>' 1 2 = 2 5 6: 3407 = 13*256 + 79
    assertEquals("89 233 13 79 254 @6 next 0", encode(1, "ABC>12"));
    // A trailing partial group goes back to the message after the unlatch
    assertEquals("89 233 254 @3 next 0", encode(1, "ABCDE"));
    assertThrows(IllegalArgumentException.class, () -> encode(1, "ABc"));
  }

  @Test public void contextRejectsCharactersOutsideLatin1() {
    assertEquals("?", new EncoderContext("?").message);
    assertThrows(IllegalArgumentException.class, () -> new EncoderContext("€"));
  }
}
