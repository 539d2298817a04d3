package lexer;

import java.io.EOFException;
import java.io.IOException;

/**
 * Characters of a string for PatternLexer. Slot i + 1 of bufline and bufcolumn holds the line and
 * column of character i; bufpos is the slot of the last character read, 0 before the first.
 */
public final class CharStream {
  public int tokenBegin;
  public int bufpos;
  public final int[] bufline;
  public final int[] bufcolumn;
  private final String text;

  public CharStream(String text) {
    this.text = text;
    bufline = new int[text.length() + 1];
    bufcolumn = new int[text.length() + 1];
    int line = 1;
    int column = 0;
    bufline[0] = 1;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      column++;
      bufline[i + 1] = line;
      bufcolumn[i + 1] = column;
      if (c == '\n' || c == '\r' && (i + 1 == text.length() || text.charAt(i + 1) != '\n')) {
        line++;
        column = 0;
      }
    }
  }

  /** At end of input a token not yet begun begins at the last character read. */
  public char readChar() throws IOException {
    if (bufpos == text.length()) {
      if (tokenBegin == -1) tokenBegin = bufpos;
      throw new EOFException();
    }
    return text.charAt(bufpos++);
  }

  public void backup(int amount) {
    bufpos -= amount;
  }

  public String getImage() {
    return text.substring(tokenBegin - 1, bufpos);
  }
}
