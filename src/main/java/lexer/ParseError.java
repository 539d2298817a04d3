package lexer;

/** A character that starts no token, or input that ends inside one. */
public final class ParseError extends RuntimeException {
  public ParseError(boolean eofSeen, int line, int column, String image, int c) {
    super("Lexical error at line " + line + ", column " + column + ".  Encountered: "
        + (eofSeen ? "<EOF> " : "\"" + (char) c + "\" (" + c + "), ") + "after : \"" + image + "\"");
  }
}
