package lexer;

/**
 * Token kinds of PatternLexer: 0 is end of input, 48 to 131 are returned, 1 to 47 are skipped.
 */
public interface LexerConstants {
}
