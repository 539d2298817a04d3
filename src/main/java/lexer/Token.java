/*
 * A lexer token: kind and text are fixed, and the start position is set afterwards.
 */
package lexer;

public final class Token {
  public final int kind;
  public final String image;
  public int beginLine;
  public int beginColumn;

  public Token(int kind, String image) {
    this.kind = kind;
    this.image = image;
  }
}
