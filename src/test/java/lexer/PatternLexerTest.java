/*
 * Tests the lexer by draining it into "kind:image" strings until the kind-0 end token. Checks
 * cover numbers in decimal, exponent, underscore and based forms, symbol and word operators,
 * brackets, names, the position of a token after a newline, the empty end token, and a fallback
 * kind for an unknown character.
 */
package lexer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class PatternLexerTest {

  private static List<String> lex(String text) {
    PatternLexer lexer = new PatternLexer(new CharStream(text));
    List<String> out = new ArrayList<>();
    Token t;
    // A do-while loop is used so the final kind-0 token is recorded too, which is why every
    // expected list ends with "0:".
    do {
      t = lexer.nextToken();
      out.add(t.kind + ":" + t.image);
    } while (t.kind != 0);
    return out;
  }

  @Test public void tokenizesNumbersOperatorsBracketsAndNames() {
    assertEquals(List.of("48:12", "95:*", "48:3", "93:+", "50:b2.101", "94:-", "111:√", "122:x", "0:"),
        lex("12*3+b2.101-√x"));
    assertEquals(List.of("48:1.5e-3", "95:×", "89:(", "88:1_2", "96:÷", "64:B16.ff", "90:)", "103:≠",
        "105:≤", "107:>=", "122:sin", "0:"), lex("1.5e-3 × (1_2 ÷ B16.ff) ≠ ≤ >= sin"));
  }

  @Test public void endOfInputGivesKindZeroAtTheLastPosition() {
    assertEquals(List.of("0:"), lex(""));
    PatternLexer lexer = new PatternLexer(new CharStream("x\n+ \t"));
    assertEquals(122, lexer.nextToken().kind);
    Token plus = lexer.nextToken();
    assertEquals(2, plus.beginLine);
    assertEquals(1, plus.beginColumn);
    Token end = lexer.nextToken();
    assertEquals(0, end.kind);
    assertEquals("", end.image);
    // Asking again after the end still gives kind 0 instead of failing.
    assertEquals(0, lexer.nextToken().kind);
  }

  @Test public void unknownCharacterIsOneCharacterToken() {
    // U+2212 minus sign is no operator here
    assertEquals(List.of("122:a", "131:−", "48:2", "0:"), lex("a−2"));
  }
}
