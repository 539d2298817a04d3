/*
 * Splits a character stream into tokens by simulating a set of numbered matcher states, one input
 * character per round. nextToken skips whitespace and dispatches on the first character.
 * Single-character literals are accepted at once. Characters that start longer operators go to
 * beginScan, and '@', '[' and '^' go to the hand-written prefix check in scanEscape. Everything
 * else starts runDfa at state 5. runDfa keeps the active states in the two halves of outStack,
 * uses mark and markSlots so pushIfUnmarked can skip states already queued in a round, and records
 * the longest match in tokenKind and tokenStart. nextToken then backs the stream up to the end of
 * that match and builds the token in makeToken, while characters from 128 up are tested through
 * the static bitmaps and the inClass, inGtSet and inLtSet helpers.
 */
package lexer;

import java.io.IOException;

/**
 * Table-driven tokenizer. Each {@code case} in {@link #runDfa} is one NFA state;
 * the active state set is processed one input character per round, and the
 * lowest token kind reached is kept as the longest match so far.
 */
public final class PatternLexer implements LexerConstants {

  // Bitmaps of the non-ASCII characters accepted by single transitions. Each array
  // covers one high byte; the index is (char & 0xff) >> 6, the bit is char & 63.

  /** U+00D7 multiplication sign. */
  public static final long[] timesMask = {0L, 0L, 0L, 8388608L};

  /** U+2219 bullet operator. */
  public static final long[] bulletMask = {33554432L, 0L, 0L, 0L};

  /** U+2A09 n-ary times operator. */
  public static final long[] naryTimesMask = {512L, 0L, 0L, 0L};

  /** U+00F7 division sign. */
  public static final long[] divideMask = {0L, 0L, 0L, 36028797018963968L};

  /** U+2260 not equal to. */
  public static final long[] notEqualMask = {0L, 4294967296L, 0L, 0L};

  /** U+2264 and U+22DC, less-than or equal. */
  public static final long[] lessEqualMask = {0L, 68719476736L, 0L, 268435456L};

  /** U+2265 and U+22DD, greater-than or equal. */
  public static final long[] greaterEqualMask = {0L, 137438953472L, 0L, 536870912L};

  /** U+2228 logical or. */
  public static final long[] orMask = {1099511627776L, 0L, 0L, 0L};

  /** U+2227 logical and. */
  public static final long[] andMask = {549755813888L, 0L, 0L, 0L};

  /** U+221A to U+221C, root signs. */
  public static final long[] rootMask = {469762048L, 0L, 0L, 0L};

  /** U+21D2 rightwards double arrow. */
  public static final long[] impliesMask = {0L, 0L, 0L, 262144L};

  /** U+21D0 leftwards double arrow. */
  public static final long[] impliedByMask = {0L, 0L, 0L, 65536L};

  /** U+21CF rightwards double arrow with stroke. */
  public static final long[] notImpliesMask = {0L, 0L, 0L, 32768L};

  /** U+21CD leftwards double arrow with stroke. */
  public static final long[] notImpliedByMask = {0L, 0L, 0L, 8192L};

  /** U+22BC nand. */
  public static final long[] nandMask = {0L, 0L, 1152921504606846976L, 0L};

  /** U+21D4 left right double arrow. */
  public static final long[] equivalenceMask = {0L, 0L, 0L, 1048576L};

  /** U+22BD nor. */
  public static final long[] norMask = {0L, 0L, 2305843009213693952L, 0L};

  /** U+22BB xor. */
  public static final long[] xorMask = {0L, 0L, 576460752303423488L, 0L};

  /** Greek letters in the U+03xx block. */
  public static final long[] greekMask = {0L, 0L, -558569086910464L, 1023L};

  /** Letterlike symbols in the U+21xx block. */
  public static final long[] letterlikeMask = {-8070309794759573376L, 128L, 0L, 0L};

  /** Mathematical symbols in the U+22xx block. */
  public static final long[] mathSymbolMask = {8796093186244L, 0L, 0L, 0L};

  /** U+2202 partial differential. */
  public static final long[] partialMask = {4L, 0L, 0L, 0L};

  /** U+00AC not sign. */
  public static final long[] notSignMask = {0L, 0L, 17592186044416L, 0L};

  /** Fixed image of each token kind, or null where the image is taken from the input. */
  public static final String[] tokenLiterals = {"", null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      null, null, null, "(", ")", ",", ";", "+", "-", null, null, "^", "^^", "#", "!", "%", null, null, "<", null,
      ">", null, null, null, null, null, "@~", null, null, null, null, null, null, null, null, null, null, null,
      null, null, "[%]", "[%%]", "[", "]", null, null};

  /** State lists pushed together by {@link #pushRange} and {@link #pushTableRange}. */
  public static final int[] stateTargets = {269, 0, 270, 2, 271, 272, 273, 274, 265, 267, 244, 245, 247, 249, 251, 56, 57, 58,
      59, 61, 59, 62, 57, 51, 50, 253, 255, 257, 258, 260, 262, 72, 73, 74, 76, 78, 66, 69, 80, 83, 86, 89, 92,
      95, 98, 101, 104, 216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227, 228, 229, 230, 231, 232, 233,
      234, 235, 236, 237, 238, 239, 240, 241, 242, 80, 83, 86, 89, 92, 95, 98, 101, 104, 110, 114, 118, 122, 126,
      130, 134, 138, 142, 146, 150, 154, 158, 162, 166, 170, 174, 178, 182, 186, 190, 194, 198, 202, 206, 210,
      214, 3, 4, 50, 51, 52, 64, 67};

  /** Token kinds that are returned; all other matched kinds are skipped. */
  public static final long[] flagMask = {-281474976710655L, -1L, 15L};

  /**
   * Next free slot in outStack for the states queued for the following round; runDfa starts it at
   * 276 and moves it to the other half of the array on every round.
   */
  public int outCount;

  /**
   * Stamp of the current runDfa round: a state whose markSlots entry equals it has already been
   * queued this round. It is incremented once per round and handed to resetMarks when it reaches
   * Integer.MAX_VALUE.
   */
  public int mark;

  /**
   * Offset of the last character of the best match so far, counting the token's first character as
   * 0; nextToken backs up curPos - tokenStart - 1 characters from it. The end-of-input token sets
   * it to -1.
   */
  public int tokenStart;

  /**
   * Kind of the best match so far, also the index into tokenLiterals used by makeToken;
   * Integer.MAX_VALUE means nothing has matched yet.
   */
  public int tokenKind;

  /**
   * Character the scanners are examining: every successful readChar lands here before the next
   * state round, and the error path reports it.
   */
  public int currentChar;

  /**
   * One stamp per state number, compared with mark by pushIfUnmarked and overwritten when that
   * state is queued.
   */
  public final int[] markSlots = new int[276];

  /**
   * Two lists of 276 state numbers each: a runDfa round pops its states from one half while
   * pushing successors into the other, and the halves trade roles afterwards.
   */
  public final int[] outStack = new int[552];

  /**
   * Character source whose tokenBegin, bufpos, bufline and bufcolumn fields give positions, and
   * whose backup returns characters read past a match.
   */
  public final CharStream input;

  /**
   * mark and every markSlots entry start at zero, so the first runDfa round stamps with 1 and
   * finds no state already marked.
   */
  public PatternLexer(CharStream input) {
    this.input = input;
  }

  /**
   * Membership test for characters from 128 up, choosing timesMask, bulletMask or naryTimesMask by
   * high byte 0, 34 or 42; any other high byte is outside the set. For U+00D7, hiByte is 0, word
   * is 215 >> 6 = 3 and bit is 1L << 23 = 8388608, which is exactly timesMask[3]. runDfa treats a
   * hit as kind 95, the kind of '*'.
   */
  public static final boolean inClassOne(long bit, int hiByte, int word) {
    switch (hiByte) {
      case 0:
        return (bit & timesMask[word]) != 0L;
      case 34:
        return (bit & bulletMask[word]) != 0L;
      case 42:
        return (bit & naryTimesMask[word]) != 0L;
      default:
        return false;
    }
  }

  /**
   * Same lookup scheme for the set runDfa accepts as kind 124: greekMask under high byte 3,
   * letterlikeMask under 33 and mathSymbolMask under 34.
   */
  public static final boolean inClassTwo(long bit, int hiByte, int word) {
    switch (hiByte) {
      case 3:
        return (bit & greekMask[word]) != 0L;
      case 33:
        return (bit & letterlikeMask[word]) != 0L;
      case 34:
        return (bit & mathSymbolMask[word]) != 0L;
      default:
        return false;
    }
  }

  /**
   * Only high byte 34 can match, and the bit is looked up in orMask, so the test accepts U+2228;
   * for it word is 0x28 >> 6 = 0 and bit is 1L << 40. runDfa uses the result for kind 108 at
   * states 5 and 27 and for kind 119 at state 258.
   */
  public static final boolean inGtSet(long bit, int hiByte, int word) {
    if (hiByte != 34) {
      return false;
    }
    return (bit & orMask[word]) != 0L;
  }

  /**
   * Counterpart of inGtSet over andMask, matching U+2227; runDfa uses it for kind 109 at states 5
   * and 32 and for kind 117 at state 253.
   */
  public static final boolean inLtSet(long bit, int hiByte, int word) {
    if (hiByte != 34) {
      return false;
    }
    return (bit & andMask[word]) != 0L;
  }

  /**
   * Restarts stamping at Integer.MIN_VALUE + 1 and fills every slot with Integer.MIN_VALUE, so no
   * slot equals the current or any later stamp until its state is queued again. Without it the
   * increment in runDfa would overflow and old stamps could match new ones, suppressing pushes.
   */
  public final void resetMarks() {
    mark = 0x80000001;
    for (int i = 276; i-- > 0;) {
      markSlots[i] = 0x80000000;
    }
  }

  /**
   * Returns the next token whose kind flagMask keeps, looping past any other kind, or throws
   * ParseError. Each pass reads the first character, skips whitespace, picks a scanner from that
   * character, clamps an unmatched result, then backs the stream up so that only the longest match
   * stays consumed.
   */
  public final Token nextToken() {
    CharStream in = this.input;
    // Number of characters the chosen scanner read for the token, first character included; it
    // drives the backup and the error image.
    int curPos;
    while (true) {
      try {
        // The token start is cleared before the read and set to the buffer position of the
        // character just read, which makeToken later uses for the begin line and column.
        in.tokenBegin = -1;
        char first = in.readChar();
        in.tokenBegin = in.bufpos;
        currentChar = first;
      } catch (Exception e) {
        // A failed read at the start of a token yields the end-of-input token: kind 0, whose
        // tokenLiterals entry supplies the image "".
        tokenKind = 0;
        tokenStart = -1;
        return makeToken();
      }
      try {
        // The whitespace loop below tests currentChar <= 32 first because Java shifts a long by
        // the low six bits of the count only: without the guard 'J' (74) would test bit 74 & 63 =
        // 10 and be skipped like a line feed.
        in.backup(0);
        // skip tabs, line feeds, carriage returns and spaces
        while (currentChar <= 32 && ((1L << currentChar) & 0x100002600L) != 0L) {
          in.tokenBegin = -1;
          char next = in.readChar();
          in.tokenBegin = in.bufpos;
          currentChar = next;
        }
      } catch (IOException e) {
        // A failed read while skipping restarts the outer loop; if its own read at the top fails
        // too, that catch returns the kind-0 token.
        continue;
      }
      // Every token starts with no match: the sentinel kind at offset 0. Cases that preset
      // tokenKind before scanEscape give the kind kept when no longer literal completes, for
      // example '[' stays kind 128 when neither "[%]" nor "[%%]" follows.
      tokenKind = Integer.MAX_VALUE;
      tokenStart = 0;
      // Characters that begin literal tokens bypass the general state 5, each entering with the
      // kind its single character has and the state that can extend it.
      switch (currentChar) {
        case '!':
          // '!' alone is kind 100; state 19 extends "!=" to kind 103.
          curPos = beginScan(100, 19);
          break;
        case '#':
          // acceptAt(0, k) records a one-character match and returns 1, so nothing is backed up;
          // the image comes from tokenLiterals, here "#" for kind 99.
          curPos = acceptAt(0, 99);
          break;
        case '%':
          curPos = acceptAt(0, 101);
          break;
        case '>':
          // '>' alone is kind 106; state 24 turns ">=" into kind 107.
          curPos = beginScan(106, 24);
          break;
        case '@':
          // scanEscape accepts "@~" as kind 112; otherwise it continues in state 72 with kind 125,
          // where "@&", "@|", "@^", "@<<" and "@>>" become kind 120.
          curPos = scanEscape(0x1000000000000L);
          break;
        case '[':
          // Kind 128 is preset so a lone '[' survives when scanEscape completes neither "[%]"
          // (126) nor "[%%]" (127).
          tokenKind = 128;
          curPos = scanEscape(0xc000000000000000L);
          break;
        case '(':
          // '(' alone is kind 89; states 46 and 45 extend "(+)" to kind 121.
          curPos = beginScan(89, 46);
          break;
        case ')':
          curPos = acceptAt(0, 90);
          break;
        case ';':
          curPos = acceptAt(0, 92);
          break;
        case '<':
          // '<' alone is kind 104; state 244 leads to "<=" (105), "<>" (103), "<--" (114), "<->"
          // (118) and "</-" (116).
          curPos = beginScan(104, 244);
          break;
        case ']':
          curPos = acceptAt(0, 129);
          break;
        case '^':
          // Kind 97 is preset; scanEscape upgrades "^^" to kind 98 and otherwise leaves the single
          // '^'.
          tokenKind = 97;
          curPos = scanEscape(0x400000000L);
          break;
        case '+':
          // '+' alone is kind 93; state 276 makes "++", "+-" and the same pairs separated by
          // whitespace kind 130.
          curPos = beginScan(93, 276);
          break;
        case ',':
          curPos = acceptAt(0, 91);
          break;
        case '-':
          // '-' alone is kind 94; state 265 gives kind 130 for "-+", "--" and spaced pairs, 113
          // for "-->" and 115 for "-/>".
          curPos = beginScan(94, 265);
          break;
        default:
          // Any other character is matched from state 5 with nothing read ahead, so the scan
          // starts at offset 0 on the character already in currentChar.
          curPos = runDfa(5, 0);
          break;
      }
      // Still holding the sentinel at offset 0 means no scanner matched; the character then
      // becomes a one-character token of kind 131, which flagMask keeps (bit 3 of flagMask[2],
      // whose value is 15).
      if (tokenStart == 0 && tokenKind > 131) {
        tokenKind = 131;
      }
      // The sentinel left in place means nothing matched, so the loop is left for the ParseError
      // below.
      if (tokenKind == Integer.MAX_VALUE) {
        break;
      }
      // The match covers tokenStart + 1 characters, so everything read beyond it goes back. For "+
      // x" the scan reads '+', ' ' and 'x' (curPos 3) but the match is only '+' (tokenStart 0), so
      // two characters are backed up and the space is skipped on the next call.
      if (tokenStart + 1 < curPos) {
        in.backup(curPos - tokenStart - 1);
      }
      // Kind k is kept when bit k & 63 of flagMask[k >> 6] is set: '+' is kind 93, which tests bit
      // 29 of flagMask[1], equal to -1, so the token is returned. A clear bit drops the match and
      // the loop scans on from the character after it.
      if (((1L << (tokenKind & 63)) & flagMask[tokenKind >> 6]) != 0L) {
        return makeToken();
      }
    }
    // The error position starts at the stream's current buffer position and is adjusted below when
    // the input turns out to be exhausted.
    int line = in.bufline[in.bufpos];
    int column = in.bufcolumn[in.bufpos];
    boolean eofSeen;
    String image;
    // Reading one more character tells an exhausted input apart from a character nothing accepted.
    try {
      in.readChar();
      in.backup(1);
      image = null;
      eofSeen = false;
    } catch (IOException e) {
      // At end of input the image is the text read so far when more than one character was
      // scanned; the position moves past the last character, onto a new line at column 0 when that
      // character was a line break.
      image = curPos <= 1 ? "" : in.getImage();
      if (currentChar == '\n' || currentChar == '\r') {
        line++;
        column = 0;
      } else {
        column++;
      }
      eofSeen = true;
    }
    if (!eofSeen) {
      in.backup(1);
      image = curPos > 1 ? in.getImage() : "";
    }
    throw new ParseError(eofSeen, line, column, image, currentChar);
  }

  /**
   * Pushes stateTargets[from] through stateTargets[to] inclusive without checking marks, so from
   * must not exceed to; pushRange(8, 9) queues states 265 and 267.
   */
  public final void pushRange(int from, int to) {
    do {
      outStack[outCount++] = stateTargets[from];
    } while (from++ != to);
  }

  /**
   * Queues a state only if it was not queued yet in this round and stamps it, which keeps
   * self-looping states such as 82 on the input "111" from filling outStack with copies.
   */
  public final void pushIfUnmarked(int cacheSlot) {
    if (markSlots[cacheSlot] != mark) {
      outStack[outCount++] = cacheSlot;
      markSlots[cacheSlot] = mark;
    }
  }

  /**
   * Like pushRange but through pushIfUnmarked, so states already queued this round are skipped;
   * pushTableRange(15, 18) offers states 56, 57, 58 and 59.
   */
  public final void pushTableRange(int from, int to) {
    do {
      pushIfUnmarked(stateTargets[from]);
    } while (from++ != to);
  }

  /**
   * Deduplicated push of two states, usually a loop state and the state that may follow it, as
   * pushPair(56, 57) does for whitespace followed by '+'.
   */
  public final void pushPair(int a, int b) {
    pushIfUnmarked(a);
    pushIfUnmarked(b);
  }

  /**
   * Builds the token for tokenKind after nextToken has backed the stream up, so getImage covers
   * exactly the match when no fixed literal exists. makeToken itself sets only the begin line and
   * column, taken from the stream's tokenBegin position.
   */
  public final Token makeToken() {
    String literal = tokenLiterals[tokenKind];
    CharStream in = this.input;
    String image = literal == null ? in.getImage() : literal;
    int beginLine = in.bufline[in.tokenBegin];
    int beginColumn = in.bufcolumn[in.tokenBegin];
    int endLine = in.bufline[in.bufpos];
    int endColumn = in.bufcolumn[in.bufpos];
    Token matchedToken = new Token(tokenKind, image);
    matchedToken.beginLine = beginLine;
    matchedToken.beginColumn = beginColumn;
    return matchedToken;
  }

  /**
   * Advances the state set from startState one character per round, where curPos is the offset of
   * currentChar within the token, and returns the number of characters read. Each round pops every
   * state queued in one half of outStack, lets each record an accepted kind in best and queue
   * successors in the other half, then commits best to tokenKind and tokenStart. Scanning stops
   * when a round queues nothing or a read fails.
   */
  public final int runDfa(int startState, int curPos) {
    // The first round reads just startState from slot 0 of the lower half and writes successors
    // from slot 276 upward.
    outCount = 276;
    outStack[0] = startState;
    int startsAt = 0;
    int next = 1;
    // Lowest kind accepted in the current round, reset after every accepting round so each offset
    // is judged alone. For the input /\ state 5 accepts kind 96 at offset 0 and state 35 accepts
    // 109 at offset 1; without the reset best would still hold 96 and the two-character match
    // would be stored with the wrong kind.
    int best = Integer.MAX_VALUE;
    while (true) {
      // A fresh stamp per round makes every state pushable once again; resetting at
      // Integer.MAX_VALUE keeps the increment from overflowing.
      if (++mark == Integer.MAX_VALUE) {
        resetMarks();
      }
      // The three branches use different bit tests: below 64 the bit is 1L << c, from 64 to 127 it
      // is 1L << (c & 63), and from 128 up the static bitmaps are indexed by high byte and word. A
      // state number can appear in more than one branch, each handling its own range of
      // characters.
      int c = currentChar;
      if (c < 64) {
        long bit = 1L << c;
        // Pops states until next falls back to startsAt, the base of the half being read, while
        // pushes advance outCount in the other half.
        do {
          switch (outStack[--next]) {
            // States 0 to 4 continue kind 48 after the class test at state 5 queued them: state 0
            // needs '.', state 1 repeats its class, and state 2, handled in the next branch, opens
            // a suffix through states 3 and 4 that also ends in kind 48.
            case 0:
              if (currentChar == '.') {
                pushIfUnmarked(1);
              }
              break;
            case 1:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 48) {
                  best = 48;
                }
                pushPair(1, 2);
              }
              break;
            case 3:
              if ((bit & 0x280000000000L) != 0L) {
                pushIfUnmarked(4);
              }
              break;
            case 4:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 48) {
                  best = 48;
                }
                pushIfUnmarked(4);
              }
              break;
            case 5:
              // The first chain sends the character down at most one path; the second chain after
              // it is evaluated independently, so a character can both queue a successor there and
              // accept a kind here.
              if ((bit & 0x3ff000000000000L) == 0L) {
                if ((bit & 0x8c00c09800000000L) != 0L) {
                  if (best > 125) {
                    best = 125;
                  }
                } else if (currentChar == '-') {
                  pushRange(8, 9);
                } else if (currentChar == '<') {
                  pushRange(10, 14);
                } else if (currentChar == '+') {
                  pushTableRange(15, 18);
                } else if (currentChar == '(') {
                  outStack[outCount++] = 46;
                } else if (currentChar == '&') {
                  outStack[outCount++] = 33;
                } else if (currentChar == '>') {
                  outStack[outCount++] = 24;
                } else if (currentChar == '!') {
                  outStack[outCount++] = 19;
                } else if (currentChar == '=') {
                  outStack[outCount++] = 17;
                } else if (currentChar == '*' && best > 95) {
                  best = 95;
                }
              } else {
                // A character in this class records kind 48 and queues the eight continuation
                // states 269, 0, 270, 2, 271, 272, 273 and 274 at once.
                if (best > 48) {
                  best = 48;
                }
                pushTableRange(0, 7);
              }
              // The second chain: '-' queues the whitespace and '-' states, '/' queues state 35,
              // '&' and '=' accept their one-character kinds, and '.' queues state 1.
              if (currentChar == '-') {
                pushTableRange(19, 22);
              } else if (currentChar == '/') {
                outStack[outCount++] = 35;
              } else if (currentChar == '&') {
                if (best > 109) {
                  best = 109;
                }
              } else if (currentChar == '=') {
                if (best > 102) {
                  best = 102;
                }
              } else if (currentChar == '.') {
                pushIfUnmarked(1);
              }
              // '/' is tested again because the chain above only queued state 35; here the single
              // '/' itself is accepted as kind 96.
              if (currentChar == '/' && best > 96) {
                best = 96;
              }
              break;
            // States 6, 9 and 12, queued from state 5's next branch, each require '.'; their
            // successors 7, 10 and 13 repeat their own classes and accept kinds 85, 86 and 87.
            case 6:
              if (currentChar == '.') {
                pushIfUnmarked(7);
              }
              break;
            case 7:
              if ((bit & 0x3000000000000L) != 0L) {
                if (best > 85) {
                  best = 85;
                }
                pushIfUnmarked(7);
              }
              break;
            case 9:
              if (currentChar == '.') {
                pushIfUnmarked(10);
              }
              break;
            case 10:
              if ((bit & 0xff000000000000L) != 0L) {
                if (best > 86) {
                  best = 86;
                }
                pushIfUnmarked(10);
              }
              break;
            case 12:
              if (currentChar == '.') {
                pushIfUnmarked(13);
              }
              break;
            case 13:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 87) {
                  best = 87;
                }
                pushIfUnmarked(13);
              }
              break;
            case 14:
              if (currentChar == '*') {
                best = 95;
              }
              break;
            case 15:
              if (currentChar == '/' && best > 96) {
                best = 96;
              }
              break;
            // State 17 follows '=' and accepts "==" as kind 102, the same kind as a single '='.
            case 16:
            case 17:
              if (currentChar == '=' && best > 102) {
                best = 102;
              }
              break;
            case 18:
              if (currentChar == '=') {
                outStack[outCount++] = 17;
              }
              break;
            // Reached after '!' from nextToken or after '~' through state 5 or 21; '=' then gives
            // kind 103, shared with "<>" and U+2260.
            case 19:
              if (currentChar == '=' && best > 103) {
                best = 103;
              }
              break;
            case 20:
              if (currentChar == '!') {
                outStack[outCount++] = 19;
              }
              break;
            // The '=' of ">=", kind 107, also given to U+2265 at state 5.
            case 24:
              if (currentChar == '=' && best > 107) {
                best = 107;
              }
              break;
            case 25:
              if (currentChar == '>') {
                outStack[outCount++] = 24;
              }
              break;
            // The '/' after a backslash, so \/ is kind 108, the same as '|', "||" and U+2228.
            case 30:
              if (currentChar == '/' && best > 108) {
                best = 108;
              }
              break;
            // "&&" ends here as kind 109, matching a single '&', the sequence /\ and U+2227.
            case 32:
            case 33:
              if (currentChar == '&' && best > 109) {
                best = 109;
              }
              break;
            case 34:
              if (currentChar == '&') {
                outStack[outCount++] = 33;
              }
              break;
            case 36:
              if (currentChar == '/') {
                outStack[outCount++] = 35;
              }
              break;
            // Final ')' of "(+)", kind 121, the kind U+22BB also gets at state 5.
            case 45:
              if (currentChar == ')') {
                best = 121;
              }
              break;
            case 46:
              if (currentChar == '+') {
                outStack[outCount++] = 45;
              }
              break;
            case 47:
              if (currentChar == '(') {
                outStack[outCount++] = 46;
              }
              break;
            // States 50 to 52 extend kind 122: each accepted character records 122 again and
            // requeues members of the group, here 51 and 50 through pushRange(23, 24).
            case 50:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 122) {
                  best = 122;
                }
                pushRange(23, 24);
              }
              break;
            case 54:
              if ((bit & 0x8c00c09800000000L) != 0L && best > 125) {
                best = 125;
              }
              break;
            case 55:
              if (currentChar == '+') {
                pushTableRange(15, 18);
              }
              break;
            // Whitespace loops: states 56 and 62 keep waiting for '+' at state 57, states 58 and
            // 61 for '-' at state 59, so "+ -" or "-   +" is one kind-130 token however much
            // whitespace separates the signs.
            case 56:
              if ((bit & 0x100002600L) != 0L) {
                pushPair(56, 57);
              }
              break;
            case 57:
              if (currentChar == '+' && best > 130) {
                best = 130;
              }
              break;
            case 58:
              if ((bit & 0x100002600L) != 0L) {
                pushPair(58, 59);
              }
              break;
            case 59:
              if (currentChar == '-' && best > 130) {
                best = 130;
              }
              break;
            case 60:
              if (currentChar == '-') {
                pushTableRange(19, 22);
              }
              break;
            case 61:
              if ((bit & 0x100002600L) != 0L) {
                pushPair(61, 59);
              }
              break;
            case 62:
              if ((bit & 0x100002600L) != 0L) {
                pushPair(62, 57);
              }
              break;
            // "der+" through states 66, 65, 64, "der-" through 69, 68, 67, and U+2202 followed by
            // '+' or '-' all end in kind 123.
            case 64:
              if (currentChar == '+' && best > 123) {
                best = 123;
              }
              break;
            case 67:
              if (currentChar == '-' && best > 123) {
                best = 123;
              }
              break;
            // Continuation of '@' entered through fallbackKind: '&' accepts kind 120 at once,
            // while '>' and '<' need the same character again at states 77 and 75; '|' and '^' are
            // handled in the next branch.
            case 72:
              if (currentChar == '>') {
                outStack[outCount++] = 77;
              } else if (currentChar == '<') {
                outStack[outCount++] = 75;
              } else if (currentChar == '&' && best > 120) {
                best = 120;
              }
              break;
            case 75:
              if (currentChar == '<' && best > 120) {
                best = 120;
              }
              break;
            case 76:
              if (currentChar == '<') {
                outStack[outCount++] = 75;
              }
              break;
            case 77:
              if (currentChar == '>' && best > 120) {
                best = 120;
              }
              break;
            case 78:
              if (currentChar == '>') {
                outStack[outCount++] = 77;
              }
              break;
            // Chains 80 to 106, queued by 'B' or 'b' at state 5, match one digit from '1' to '9',
            // then '.', then a run of their class, giving kinds 49 to 57 in order. For B1.1 the
            // '1' moves state 80 to 81, the '.' records kind 49 at 81, and the last '1' records 49
            // again at 82, so the token covers all four characters.
            case 80:
              if (currentChar == '1') {
                outStack[outCount++] = 81;
              }
              break;
            case 81:
              if (currentChar == '.') {
                if (best > 49) {
                  best = 49;
                }
                pushIfUnmarked(82);
              }
              break;
            case 82:
              if (currentChar == '1') {
                if (best > 49) {
                  best = 49;
                }
                pushIfUnmarked(82);
              }
              break;
            case 83:
              if (currentChar == '2') {
                outStack[outCount++] = 84;
              }
              break;
            case 84:
              if (currentChar == '.') {
                pushIfUnmarked(85);
              }
              break;
            case 85:
              if ((bit & 0x3000000000000L) != 0L) {
                if (best > 50) {
                  best = 50;
                }
                pushIfUnmarked(85);
              }
              break;
            case 86:
              if (currentChar == '3') {
                outStack[outCount++] = 87;
              }
              break;
            case 87:
              if (currentChar == '.') {
                pushIfUnmarked(88);
              }
              break;
            case 88:
              if ((bit & 0x7000000000000L) != 0L) {
                if (best > 51) {
                  best = 51;
                }
                pushIfUnmarked(88);
              }
              break;
            case 89:
              if (currentChar == '4') {
                outStack[outCount++] = 90;
              }
              break;
            case 90:
              if (currentChar == '.') {
                pushIfUnmarked(91);
              }
              break;
            case 91:
              if ((bit & 0xf000000000000L) != 0L) {
                if (best > 52) {
                  best = 52;
                }
                pushIfUnmarked(91);
              }
              break;
            case 92:
              if (currentChar == '5') {
                outStack[outCount++] = 93;
              }
              break;
            case 93:
              if (currentChar == '.') {
                pushIfUnmarked(94);
              }
              break;
            case 94:
              if ((bit & 0x1f000000000000L) != 0L) {
                if (best > 53) {
                  best = 53;
                }
                pushIfUnmarked(94);
              }
              break;
            case 95:
              if (currentChar == '6') {
                outStack[outCount++] = 96;
              }
              break;
            case 96:
              if (currentChar == '.') {
                pushIfUnmarked(97);
              }
              break;
            case 97:
              if ((bit & 0x3f000000000000L) != 0L) {
                if (best > 54) {
                  best = 54;
                }
                pushIfUnmarked(97);
              }
              break;
            case 98:
              if (currentChar == '7') {
                outStack[outCount++] = 99;
              }
              break;
            case 99:
              if (currentChar == '.') {
                pushIfUnmarked(100);
              }
              break;
            case 100:
              if ((bit & 0x7f000000000000L) != 0L) {
                if (best > 55) {
                  best = 55;
                }
                pushIfUnmarked(100);
              }
              break;
            case 101:
              if (currentChar == '8') {
                outStack[outCount++] = 102;
              }
              break;
            case 102:
              if (currentChar == '.') {
                pushIfUnmarked(103);
              }
              break;
            case 103:
              if ((bit & 0xff000000000000L) != 0L) {
                if (best > 56) {
                  best = 56;
                }
                pushIfUnmarked(103);
              }
              break;
            case 104:
              if (currentChar == '9') {
                outStack[outCount++] = 105;
              }
              break;
            case 105:
              if (currentChar == '.') {
                pushIfUnmarked(106);
              }
              break;
            case 106:
              if ((bit & 0x1ff000000000000L) != 0L) {
                if (best > 57) {
                  best = 57;
                }
                pushIfUnmarked(106);
              }
              break;
            case 107:
              if (currentChar == '0') {
                outStack[outCount++] = 108;
              }
              break;
            case 108:
              if (currentChar == '.') {
                pushIfUnmarked(109);
              }
              break;
            case 109:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 58) {
                  best = 58;
                }
                pushIfUnmarked(109);
              }
              break;
            // Two-digit chains: entry states 110 to 214 (queued by 'b') and 216 to 242 (queued by
            // 'B') share bodies, check the first digit and hand over to a state checking the
            // second, so prefixes 10 to 36 map to kinds 58 to 84. For B12. the '1' at state 218
            // queues 115, the '2' moves to 116, and the '.' queues 117, whose class characters
            // then record kind 60.
            case 110:
            case 216:
              if (currentChar == '1') {
                pushIfUnmarked(107);
              }
              break;
            case 111:
              if (currentChar == '1') {
                outStack[outCount++] = 112;
              }
              break;
            case 112:
              if (currentChar == '.') {
                pushIfUnmarked(113);
              }
              break;
            case 113:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 59) {
                  best = 59;
                }
                pushIfUnmarked(113);
              }
              break;
            case 114:
            case 217:
              if (currentChar == '1') {
                pushIfUnmarked(111);
              }
              break;
            case 115:
              if (currentChar == '2') {
                outStack[outCount++] = 116;
              }
              break;
            case 116:
              if (currentChar == '.') {
                pushIfUnmarked(117);
              }
              break;
            case 117:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 60) {
                  best = 60;
                }
                pushIfUnmarked(117);
              }
              break;
            case 118:
            case 218:
              if (currentChar == '1') {
                pushIfUnmarked(115);
              }
              break;
            case 119:
              if (currentChar == '3') {
                outStack[outCount++] = 120;
              }
              break;
            case 120:
              if (currentChar == '.') {
                pushIfUnmarked(121);
              }
              break;
            case 121:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 61) {
                  best = 61;
                }
                pushIfUnmarked(121);
              }
              break;
            case 122:
            case 219:
              if (currentChar == '1') {
                pushIfUnmarked(119);
              }
              break;
            case 123:
              if (currentChar == '4') {
                outStack[outCount++] = 124;
              }
              break;
            case 124:
              if (currentChar == '.') {
                pushIfUnmarked(125);
              }
              break;
            case 125:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 62) {
                  best = 62;
                }
                pushIfUnmarked(125);
              }
              break;
            case 126:
            case 220:
              if (currentChar == '1') {
                pushIfUnmarked(123);
              }
              break;
            case 127:
              if (currentChar == '5') {
                outStack[outCount++] = 128;
              }
              break;
            case 128:
              if (currentChar == '.') {
                pushIfUnmarked(129);
              }
              break;
            case 129:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 63) {
                  best = 63;
                }
                pushIfUnmarked(129);
              }
              break;
            case 130:
            case 221:
              if (currentChar == '1') {
                pushIfUnmarked(127);
              }
              break;
            case 131:
              if (currentChar == '6') {
                outStack[outCount++] = 132;
              }
              break;
            case 132:
              if (currentChar == '.') {
                pushIfUnmarked(133);
              }
              break;
            case 133:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 64) {
                  best = 64;
                }
                pushIfUnmarked(133);
              }
              break;
            case 134:
            case 222:
              if (currentChar == '1') {
                pushIfUnmarked(131);
              }
              break;
            case 135:
              if (currentChar == '7') {
                outStack[outCount++] = 136;
              }
              break;
            case 136:
              if (currentChar == '.') {
                pushIfUnmarked(137);
              }
              break;
            case 137:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 65) {
                  best = 65;
                }
                pushIfUnmarked(137);
              }
              break;
            case 138:
            case 223:
              if (currentChar == '1') {
                pushIfUnmarked(135);
              }
              break;
            case 139:
              if (currentChar == '8') {
                outStack[outCount++] = 140;
              }
              break;
            case 140:
              if (currentChar == '.') {
                pushIfUnmarked(141);
              }
              break;
            case 141:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 66) {
                  best = 66;
                }
                pushIfUnmarked(141);
              }
              break;
            case 142:
            case 224:
              if (currentChar == '1') {
                pushIfUnmarked(139);
              }
              break;
            case 143:
              if (currentChar == '9') {
                outStack[outCount++] = 144;
              }
              break;
            case 144:
              if (currentChar == '.') {
                pushIfUnmarked(145);
              }
              break;
            case 145:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 67) {
                  best = 67;
                }
                pushIfUnmarked(145);
              }
              break;
            case 146:
            case 225:
              if (currentChar == '1') {
                pushIfUnmarked(143);
              }
              break;
            case 147:
              if (currentChar == '0') {
                outStack[outCount++] = 148;
              }
              break;
            case 148:
              if (currentChar == '.') {
                pushIfUnmarked(149);
              }
              break;
            case 149:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 68) {
                  best = 68;
                }
                pushIfUnmarked(149);
              }
              break;
            case 150:
            case 226:
              if (currentChar == '2') {
                pushIfUnmarked(147);
              }
              break;
            case 151:
              if (currentChar == '1') {
                outStack[outCount++] = 152;
              }
              break;
            case 152:
              if (currentChar == '.') {
                pushIfUnmarked(153);
              }
              break;
            case 153:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 69) {
                  best = 69;
                }
                pushIfUnmarked(153);
              }
              break;
            case 154:
            case 227:
              if (currentChar == '2') {
                pushIfUnmarked(151);
              }
              break;
            case 155:
              if (currentChar == '2') {
                outStack[outCount++] = 156;
              }
              break;
            case 156:
              if (currentChar == '.') {
                pushIfUnmarked(157);
              }
              break;
            case 157:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 70) {
                  best = 70;
                }
                pushIfUnmarked(157);
              }
              break;
            case 158:
            case 228:
              if (currentChar == '2') {
                pushIfUnmarked(155);
              }
              break;
            case 159:
              if (currentChar == '3') {
                outStack[outCount++] = 160;
              }
              break;
            case 160:
              if (currentChar == '.') {
                pushIfUnmarked(161);
              }
              break;
            case 161:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 71) {
                  best = 71;
                }
                pushIfUnmarked(161);
              }
              break;
            case 162:
            case 229:
              if (currentChar == '2') {
                pushIfUnmarked(159);
              }
              break;
            case 163:
              if (currentChar == '4') {
                outStack[outCount++] = 164;
              }
              break;
            case 164:
              if (currentChar == '.') {
                pushIfUnmarked(165);
              }
              break;
            case 165:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 72) {
                  best = 72;
                }
                pushIfUnmarked(165);
              }
              break;
            case 166:
            case 230:
              if (currentChar == '2') {
                pushIfUnmarked(163);
              }
              break;
            case 167:
              if (currentChar == '5') {
                outStack[outCount++] = 168;
              }
              break;
            case 168:
              if (currentChar == '.') {
                pushIfUnmarked(169);
              }
              break;
            case 169:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 73) {
                  best = 73;
                }
                pushIfUnmarked(169);
              }
              break;
            case 170:
            case 231:
              if (currentChar == '2') {
                pushIfUnmarked(167);
              }
              break;
            case 171:
              if (currentChar == '6') {
                outStack[outCount++] = 172;
              }
              break;
            case 172:
              if (currentChar == '.') {
                pushIfUnmarked(173);
              }
              break;
            case 173:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 74) {
                  best = 74;
                }
                pushIfUnmarked(173);
              }
              break;
            case 174:
            case 232:
              if (currentChar == '2') {
                pushIfUnmarked(171);
              }
              break;
            case 175:
              if (currentChar == '7') {
                outStack[outCount++] = 176;
              }
              break;
            case 176:
              if (currentChar == '.') {
                pushIfUnmarked(177);
              }
              break;
            case 177:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 75) {
                  best = 75;
                }
                pushIfUnmarked(177);
              }
              break;
            case 178:
            case 233:
              if (currentChar == '2') {
                pushIfUnmarked(175);
              }
              break;
            case 179:
              if (currentChar == '8') {
                outStack[outCount++] = 180;
              }
              break;
            case 180:
              if (currentChar == '.') {
                pushIfUnmarked(181);
              }
              break;
            case 181:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 76) {
                  best = 76;
                }
                pushIfUnmarked(181);
              }
              break;
            case 182:
            case 234:
              if (currentChar == '2') {
                pushIfUnmarked(179);
              }
              break;
            case 183:
              if (currentChar == '9') {
                outStack[outCount++] = 184;
              }
              break;
            case 184:
              if (currentChar == '.') {
                pushIfUnmarked(185);
              }
              break;
            case 185:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 77) {
                  best = 77;
                }
                pushIfUnmarked(185);
              }
              break;
            case 186:
            case 235:
              if (currentChar == '2') {
                pushIfUnmarked(183);
              }
              break;
            case 187:
              if (currentChar == '0') {
                outStack[outCount++] = 188;
              }
              break;
            case 188:
              if (currentChar == '.') {
                pushIfUnmarked(189);
              }
              break;
            case 189:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 78) {
                  best = 78;
                }
                pushIfUnmarked(189);
              }
              break;
            case 190:
            case 236:
              if (currentChar == '3') {
                pushIfUnmarked(187);
              }
              break;
            case 191:
              if (currentChar == '1') {
                outStack[outCount++] = 192;
              }
              break;
            case 192:
              if (currentChar == '.') {
                pushIfUnmarked(193);
              }
              break;
            case 193:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 79) {
                  best = 79;
                }
                pushIfUnmarked(193);
              }
              break;
            case 194:
            case 237:
              if (currentChar == '3') {
                pushIfUnmarked(191);
              }
              break;
            case 195:
              if (currentChar == '2') {
                outStack[outCount++] = 196;
              }
              break;
            case 196:
              if (currentChar == '.') {
                pushIfUnmarked(197);
              }
              break;
            case 197:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 80) {
                  best = 80;
                }
                pushIfUnmarked(197);
              }
              break;
            case 198:
            case 238:
              if (currentChar == '3') {
                pushIfUnmarked(195);
              }
              break;
            case 199:
              if (currentChar == '3') {
                outStack[outCount++] = 200;
              }
              break;
            case 200:
              if (currentChar == '.') {
                pushIfUnmarked(201);
              }
              break;
            case 201:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 81) {
                  best = 81;
                }
                pushIfUnmarked(201);
              }
              break;
            case 202:
            case 239:
              if (currentChar == '3') {
                pushIfUnmarked(199);
              }
              break;
            case 203:
              if (currentChar == '4') {
                outStack[outCount++] = 204;
              }
              break;
            case 204:
              if (currentChar == '.') {
                pushIfUnmarked(205);
              }
              break;
            case 205:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 82) {
                  best = 82;
                }
                pushIfUnmarked(205);
              }
              break;
            case 206:
            case 240:
              if (currentChar == '3') {
                pushIfUnmarked(203);
              }
              break;
            case 207:
              if (currentChar == '5') {
                outStack[outCount++] = 208;
              }
              break;
            case 208:
              if (currentChar == '.') {
                pushIfUnmarked(209);
              }
              break;
            case 209:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 83) {
                  best = 83;
                }
                pushIfUnmarked(209);
              }
              break;
            case 210:
            case 241:
              if (currentChar == '3') {
                pushIfUnmarked(207);
              }
              break;
            case 211:
              if (currentChar == '6') {
                outStack[outCount++] = 212;
              }
              break;
            case 212:
              if (currentChar == '.') {
                pushIfUnmarked(213);
              }
              break;
            case 213:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 84) {
                  best = 84;
                }
                pushIfUnmarked(213);
              }
              break;
            case 214:
            case 242:
              if (currentChar == '3') {
                pushIfUnmarked(211);
              }
              break;
            case 243:
              if (currentChar == '<') {
                pushRange(10, 14);
              }
              break;
            // After '<', or when fallbackKind returns 244: '-' queues both 250 for "<->" and 246
            // for "<--", which is why '-' is tested twice; '/' leads to "</-", while '=' and '>'
            // accept at once.
            case 244:
              if (currentChar == '-') {
                outStack[outCount++] = 250;
              } else if (currentChar == '/') {
                outStack[outCount++] = 248;
              } else if (currentChar == '=') {
                if (best > 105) {
                  best = 105;
                }
              } else if (currentChar == '>' && best > 103) {
                best = 103;
              }
              if (currentChar == '-') {
                outStack[outCount++] = 246;
              }
              break;
            case 245:
              if (currentChar == '=' && best > 105) {
                best = 105;
              }
              break;
            case 246:
              if (currentChar == '-' && best > 114) {
                best = 114;
              }
              break;
            case 247:
              if (currentChar == '-') {
                outStack[outCount++] = 246;
              }
              break;
            case 248:
              if (currentChar == '-' && best > 116) {
                best = 116;
              }
              break;
            case 249:
              if (currentChar == '/') {
                outStack[outCount++] = 248;
              }
              break;
            case 250:
              if (currentChar == '>' && best > 118) {
                best = 118;
              }
              break;
            case 251:
              if (currentChar == '-') {
                outStack[outCount++] = 250;
              }
              break;
            // Negated operators after '~' or U+00AC, which queue states 253 to 262 together: "~&",
            // "~&&" and ~/\ become kind 117 like U+22BC, while "~|", "~||" and ~\/ become 119 like
            // U+22BD through states 258 to 262.
            case 253:
            case 254:
              if (currentChar == '&' && best > 117) {
                best = 117;
              }
              break;
            case 255:
              if (currentChar == '&') {
                outStack[outCount++] = 254;
              }
              break;
            case 257:
              if (currentChar == '/') {
                outStack[outCount++] = 256;
              }
              break;
            case 261:
              if (currentChar == '/' && best > 119) {
                best = 119;
              }
              break;
            case 263:
              if (currentChar == '-') {
                pushRange(8, 9);
              }
              break;
            case 264:
              if (currentChar == '>' && best > 113) {
                best = 113;
              }
              break;
            // '-' start: whitespace opens the loops 62/57 and 61/59, '+' or '-' accepts kind 130,
            // '/' opens "-/>" at state 266, and a second '-' also queues 264 for "-->".
            case 265: {
              long space = bit & 0x100002600L;
              if (space != 0L) {
                pushPair(62, 57);
              } else if (currentChar == '+') {
                if (best > 130) {
                  best = 130;
                }
              } else if (currentChar != '-') {
                if (currentChar == '/') {
                  outStack[outCount++] = 266;
                }
              } else if (best > 130) {
                best = 130;
              }
              if (space != 0L) {
                pushPair(61, 59);
                // Leaving after the whitespace pushes only skips the '-' test below, which a
                // whitespace character cannot pass.
                break;
              }
              if (currentChar == '-') {
                outStack[outCount++] = 264;
              }
              break;
            }
            case 266:
              if (currentChar == '>' && best > 115) {
                best = 115;
              }
              break;
            case 267:
              if (currentChar == '/') {
                outStack[outCount++] = 266;
              }
              break;
            case 268:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 48) {
                  best = 48;
                }
                pushTableRange(0, 7);
              }
              break;
            // States 269 to 274 continue the kind-48 family: 269 and 270 repeat the class and hand
            // over to states 0 or 2, while 271 to 274 repeat it up to the '_' separators handled
            // in the next branch.
            case 269:
              if ((bit & 0x3ff000000000000L) != 0L) {
                pushPair(269, 0);
              }
              break;
            case 270:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 48) {
                  best = 48;
                }
                pushPair(270, 2);
              }
              break;
            case 271:
              if ((bit & 0x3ff000000000000L) != 0L) {
                pushPair(271, 272);
              }
              break;
            case 273:
              if ((bit & 0x3ff000000000000L) != 0L) {
                pushPair(273, 274);
              }
              break;
            // After two '_' separators each further class character records kind 88, so three runs
            // of class characters joined by '_' form one kind-88 token.
            case 275:
              if ((bit & 0x3ff000000000000L) != 0L) {
                if (best > 88) {
                  best = 88;
                }
                outStack[outCount++] = 275;
              }
              break;
            // '+' start: whitespace opens the loops toward states 57 and 59, and an immediate '+'
            // or '-' accepts kind 130.
            case 276: {
              long space = bit & 0x100002600L;
              if (space != 0L) {
                pushPair(58, 59);
              } else if ((currentChar == '-' || currentChar == '+') && best > 130) {
                best = 130;
              }
              if (space != 0L) {
                pushPair(56, 57);
              }
              break;
            }
            // States with no transition for characters below 64 fall through, as does the state -1
            // that fallbackKind can return, so a round holding only such states queues nothing.
            default:
              break;
          }
        } while (next != startsAt);
      } else if (c < 128) {
        // Characters 64 to 127 reuse bit positions 0 to 63 through c & 63, so every mask in this
        // branch is read against those characters: for '|' (124) the bit is 1L << 60.
        long bit = 1L << (c & 63);
        do {
          switch (outStack[--next]) {
            // Queues states 3 and 4, the suffix of the kind-48 family, when the class test passes.
            case 2:
              if ((bit & 0x2000000020L) != 0L) {
                pushRange(110, 111);
              }
              break;
            // Start state for characters 64 to 127: the first chain handles class starts for kind
            // 122, kind 125, '~' and '|'; the second queues the '.' chains 6, 9 or 12, the '@' and
            // 'd' sequences and the backslash state; the third queues the digit chains after 'B'
            // or 'b'.
            case 5:
              if ((bit & 0x7fffffe87fffffeL) != 0L) {
                if (best > 122) {
                  best = 122;
                }
                pushPair(50, 52);
              } else if ((bit & 0x110000001L) != 0L) {
                if (best > 125) {
                  best = 125;
                }
              } else if (currentChar == '~') {
                // '~' alone is kind 110 and also opens the negated operators at states 253 to 262.
                if (best > 110) {
                  best = 110;
                }
                pushRange(25, 30);
              } else if (currentChar == '|') {
                outStack[outCount++] = 28;
              }
              if ((bit & 0x10000000100L) != 0L) {
                outStack[outCount++] = 12;
              } else if ((bit & 0x800000008000L) != 0L) {
                outStack[outCount++] = 9;
              } else if ((bit & 0x400000004L) != 0L) {
                outStack[outCount++] = 6;
              } else if (currentChar == '@') {
                pushRange(31, 35);
              } else if (currentChar == 'd') {
                pushRange(36, 37);
              } else if (currentChar == '\\') {
                outStack[outCount++] = 30;
              } else if (currentChar == '|') {
                if (best > 108) {
                  best = 108;
                }
              } else if (currentChar == '~') {
                outStack[outCount++] = 19;
              }
              // 'B' and 'b' queue different entry lists: both include chains 80 to 104, but 'B'
              // adds 216 to 242 and 'b' adds 110 to 214.
              if (currentChar == 'B') {
                pushTableRange(38, 73);
              } else if (currentChar == 'b') {
                pushTableRange(74, 109);
              }
              break;
            case 8:
              if ((bit & 0x800000008000L) != 0L) {
                outStack[outCount++] = 9;
              }
              break;
            case 11:
              if ((bit & 0x10000000100L) != 0L) {
                outStack[outCount++] = 12;
              }
              break;
            case 13:
              if ((bit & 0x7e0000007eL) != 0L) {
                if (best > 87) {
                  best = 87;
                }
                outStack[outCount++] = 13;
              }
              break;
            case 21:
              if (currentChar == '~') {
                outStack[outCount++] = 19;
              }
              break;
            // "||" is kind 108, the same as the single '|' accepted at state 5.
            case 27:
            case 28:
              if (currentChar == '|' && best > 108) {
                best = 108;
              }
              break;
            case 29:
              if (currentChar == '|') {
                outStack[outCount++] = 28;
              }
              break;
            case 31:
              if (currentChar == '\\') {
                outStack[outCount++] = 30;
              }
              break;
            case 35:
              if (currentChar == '\\' && best > 109) {
                best = 109;
              }
              break;
            case 49:
              if ((bit & 0x7fffffe87fffffeL) != 0L) {
                if (best > 122) {
                  best = 122;
                }
                pushPair(50, 52);
              }
              break;
            case 51:
              if ((bit & 0x7fffffe87fffffeL) != 0L) {
                if (best > 122) {
                  best = 122;
                }
                pushPair(50, 51);
              }
              break;
            case 52:
              if ((bit & 0x7fffffe87fffffeL) != 0L) {
                if (best > 122) {
                  best = 122;
                }
                pushTableRange(112, 114);
              }
              break;
            case 54:
              if ((bit & 0x110000001L) != 0L && best > 125) {
                best = 125;
              }
              break;
            case 63:
              if (currentChar == 'd') {
                pushRange(36, 37);
              }
              break;
            case 65:
              if (currentChar == 'r') {
                outStack[outCount++] = 64;
              }
              break;
            case 66:
              if (currentChar == 'e') {
                outStack[outCount++] = 65;
              }
              break;
            case 68:
              if (currentChar == 'r') {
                outStack[outCount++] = 67;
              }
              break;
            case 69:
              if (currentChar == 'e') {
                outStack[outCount++] = 68;
              }
              break;
            case 71:
              if (currentChar == '@') {
                pushRange(31, 35);
              }
              break;
            // '@' followed by '|' or '^' is kind 120.
            case 72:
              if ((currentChar == '|' || currentChar == '^') && best > 120) {
                best = 120;
              }
              break;
            case 73:
              if (currentChar == '^') {
                best = 120;
              }
              break;
            case 74:
              if (currentChar == '|' && best > 120) {
                best = 120;
              }
              break;
            case 79:
              if (currentChar == 'b') {
                pushTableRange(74, 109);
              }
              break;
            // Tails of the two-digit chains also accept characters from 64 to 127, one mask per
            // kind, each mask holding the previous one plus one more bit in each 32-bit half.
            case 113:
              if ((bit & 0x200000002L) != 0L) {
                if (best > 59) {
                  best = 59;
                }
                outStack[outCount++] = 113;
              }
              break;
            case 117:
              if ((bit & 0x600000006L) != 0L) {
                if (best > 60) {
                  best = 60;
                }
                outStack[outCount++] = 117;
              }
              break;
            case 121:
              if ((bit & 0xe0000000eL) != 0L) {
                if (best > 61) {
                  best = 61;
                }
                outStack[outCount++] = 121;
              }
              break;
            case 125:
              if ((bit & 0x1e0000001eL) != 0L) {
                if (best > 62) {
                  best = 62;
                }
                outStack[outCount++] = 125;
              }
              break;
            case 129:
              if ((bit & 0x3e0000003eL) != 0L) {
                if (best > 63) {
                  best = 63;
                }
                outStack[outCount++] = 129;
              }
              break;
            case 133:
              if ((bit & 0x7e0000007eL) != 0L) {
                if (best > 64) {
                  best = 64;
                }
                outStack[outCount++] = 133;
              }
              break;
            case 137:
              if ((bit & 0xfe000000feL) != 0L) {
                if (best > 65) {
                  best = 65;
                }
                outStack[outCount++] = 137;
              }
              break;
            case 141:
              if ((bit & 0x1fe000001feL) != 0L) {
                if (best > 66) {
                  best = 66;
                }
                outStack[outCount++] = 141;
              }
              break;
            case 145:
              if ((bit & 0x3fe000003feL) != 0L) {
                if (best > 67) {
                  best = 67;
                }
                outStack[outCount++] = 145;
              }
              break;
            case 149:
              if ((bit & 0x7fe000007feL) != 0L) {
                if (best > 68) {
                  best = 68;
                }
                outStack[outCount++] = 149;
              }
              break;
            case 153:
              if ((bit & 0xffe00000ffeL) != 0L) {
                if (best > 69) {
                  best = 69;
                }
                outStack[outCount++] = 153;
              }
              break;
            case 157:
              if ((bit & 0x1ffe00001ffeL) != 0L) {
                if (best > 70) {
                  best = 70;
                }
                outStack[outCount++] = 157;
              }
              break;
            case 161:
              if ((bit & 0x3ffe00003ffeL) != 0L) {
                if (best > 71) {
                  best = 71;
                }
                outStack[outCount++] = 161;
              }
              break;
            case 165:
              if ((bit & 0x7ffe00007ffeL) != 0L) {
                if (best > 72) {
                  best = 72;
                }
                outStack[outCount++] = 165;
              }
              break;
            case 169:
              if ((bit & 0xfffe0000fffeL) != 0L) {
                if (best > 73) {
                  best = 73;
                }
                outStack[outCount++] = 169;
              }
              break;
            case 173:
              if ((bit & 0x1fffe0001fffeL) != 0L) {
                if (best > 74) {
                  best = 74;
                }
                outStack[outCount++] = 173;
              }
              break;
            case 177:
              if ((bit & 0x3fffe0003fffeL) != 0L) {
                if (best > 75) {
                  best = 75;
                }
                outStack[outCount++] = 177;
              }
              break;
            case 181:
              if ((bit & 0x7fffe0007fffeL) != 0L) {
                if (best > 76) {
                  best = 76;
                }
                outStack[outCount++] = 181;
              }
              break;
            case 185:
              if ((bit & 0xffffe000ffffeL) != 0L) {
                if (best > 77) {
                  best = 77;
                }
                outStack[outCount++] = 185;
              }
              break;
            case 189:
              if ((bit & 0x1ffffe001ffffeL) != 0L) {
                if (best > 78) {
                  best = 78;
                }
                outStack[outCount++] = 189;
              }
              break;
            case 193:
              if ((bit & 0x3ffffe003ffffeL) != 0L) {
                if (best > 79) {
                  best = 79;
                }
                outStack[outCount++] = 193;
              }
              break;
            case 197:
              if ((bit & 0x7ffffe007ffffeL) != 0L) {
                if (best > 80) {
                  best = 80;
                }
                outStack[outCount++] = 197;
              }
              break;
            case 201:
              if ((bit & 0xfffffe00fffffeL) != 0L) {
                if (best > 81) {
                  best = 81;
                }
                outStack[outCount++] = 201;
              }
              break;
            case 205:
              if ((bit & 0x1fffffe01fffffeL) != 0L) {
                if (best > 82) {
                  best = 82;
                }
                outStack[outCount++] = 205;
              }
              break;
            case 209:
              if ((bit & 0x3fffffe03fffffeL) != 0L) {
                if (best > 83) {
                  best = 83;
                }
                outStack[outCount++] = 209;
              }
              break;
            case 213:
              if ((bit & 0x7fffffe07fffffeL) != 0L) {
                if (best > 84) {
                  best = 84;
                }
                outStack[outCount++] = 213;
              }
              break;
            case 215:
              if (currentChar == 'B') {
                pushTableRange(38, 73);
              }
              break;
            case 252:
              if (currentChar == '~') {
                if (best > 110) {
                  best = 110;
                }
                pushRange(25, 30);
              }
              break;
            case 256:
              if (currentChar == '\\' && best > 117) {
                best = 117;
              }
              break;
            case 258:
            case 259:
              if (currentChar == '|' && best > 119) {
                best = 119;
              }
              break;
            case 260:
              if (currentChar == '|') {
                outStack[outCount++] = 259;
              }
              break;
            case 262:
              if (currentChar == '\\') {
                outStack[outCount++] = 261;
              }
              break;
            case 272:
              if (currentChar == '_') {
                outStack[outCount++] = 273;
              }
              break;
            case 274:
              if (currentChar == '_') {
                outStack[outCount++] = 275;
              }
              break;
            default:
              break;
          }
        } while (next != startsAt);
      } else {
        // Characters from 128 up are looked up in the static bitmaps: hiByte picks the table, word
        // the long and bit the position. For U+2260, hiByte is 0x22 = 34, word is 0x60 >> 6 = 1
        // and bit is 1L << 32, found in notEqualMask[1], so state 5 records kind 103.
        int hiByte = c >> 8;
        int word = (c & 0xff) >> 6;
        long bit = 1L << (c & 63);
        do {
          switch (outStack[--next]) {
            // Each symbol accepts the kind of its ASCII spelling: U+00D7 and U+2219 like '*' (95),
            // U+00F7 like '/' (96), U+2264 like "<=" (105), U+21D2 like "-->" (113), U+21D4 like
            // "<->" (118). U+2202 and U+00AC queue follow-up states instead.
            case 5:
              if (inClassOne(bit, hiByte, word) && best > 95) {
                best = 95;
              }
              if (hiByte == 0 && (bit & divideMask[word]) != 0L && best > 96) {
                best = 96;
              }
              if (hiByte == 34 && (bit & notEqualMask[word]) != 0L && best > 103) {
                best = 103;
              }
              if (hiByte == 34 && (bit & lessEqualMask[word]) != 0L && best > 105) {
                best = 105;
              }
              if (hiByte == 34 && (bit & greaterEqualMask[word]) != 0L && best > 107) {
                best = 107;
              }
              if (inGtSet(bit, hiByte, word) && best > 108) {
                best = 108;
              }
              if (inLtSet(bit, hiByte, word) && best > 109) {
                best = 109;
              }
              if (hiByte == 34 && (bit & rootMask[word]) != 0L && best > 111) {
                best = 111;
              }
              if (hiByte == 33 && (bit & impliesMask[word]) != 0L && best > 113) {
                best = 113;
              }
              if (hiByte == 33 && (bit & impliedByMask[word]) != 0L && best > 114) {
                best = 114;
              }
              if (hiByte == 33 && (bit & notImpliesMask[word]) != 0L && best > 115) {
                best = 115;
              }
              if (hiByte == 33 && (bit & notImpliedByMask[word]) != 0L && best > 116) {
                best = 116;
              }
              if (hiByte == 34 && (bit & nandMask[word]) != 0L && best > 117) {
                best = 117;
              }
              if (hiByte == 33 && (bit & equivalenceMask[word]) != 0L && best > 118) {
                best = 118;
              }
              if (hiByte == 34 && (bit & norMask[word]) != 0L && best > 119) {
                best = 119;
              }
              if (hiByte == 34 && (bit & xorMask[word]) != 0L && best > 121) {
                best = 121;
              }
              // inClassTwo covers the Greek, letterlike and mathematical-symbol sets, all accepted
              // as kind 124.
              if (inClassTwo(bit, hiByte, word) && best > 124) {
                best = 124;
              }
              // U+2202 queues states 64 and 67 so that '+' or '-' right after it gives kind 123.
              if (hiByte == 34 && (bit & partialMask[word]) != 0L) {
                pushRange(115, 116);
              }
              // U+00AC acts like '~': kind 110 plus the negation states 253 to 262.
              if (hiByte == 0 && (bit & notSignMask[word]) != 0L) {
                if (best > 110) {
                  best = 110;
                }
                pushRange(25, 30);
              }
              break;
            case 14:
              if (inClassOne(bit, hiByte, word) && best > 95) {
                best = 95;
              }
              break;
            case 15:
              if (hiByte == 0 && (bit & divideMask[word]) != 0L && best > 96) {
                best = 96;
              }
              break;
            case 22:
              if (hiByte == 34 && (bit & notEqualMask[word]) != 0L && best > 103) {
                best = 103;
              }
              break;
            case 23:
              if (hiByte == 34 && (bit & lessEqualMask[word]) != 0L && best > 105) {
                best = 105;
              }
              break;
            case 26:
              if (hiByte == 34 && (bit & greaterEqualMask[word]) != 0L && best > 107) {
                best = 107;
              }
              break;
            case 27:
              if (inGtSet(bit, hiByte, word) && best > 108) {
                best = 108;
              }
              break;
            case 32:
              if (inLtSet(bit, hiByte, word) && best > 109) {
                best = 109;
              }
              break;
            case 37:
              if (hiByte == 34 && (bit & rootMask[word]) != 0L && best > 111) {
                best = 111;
              }
              break;
            case 38:
              if (hiByte == 33 && (bit & impliesMask[word]) != 0L && best > 113) {
                best = 113;
              }
              break;
            case 39:
              if (hiByte == 33 && (bit & impliedByMask[word]) != 0L && best > 114) {
                best = 114;
              }
              break;
            case 40:
              if (hiByte == 33 && (bit & notImpliesMask[word]) != 0L && best > 115) {
                best = 115;
              }
              break;
            case 41:
              if (hiByte == 33 && (bit & notImpliedByMask[word]) != 0L && best > 116) {
                best = 116;
              }
              break;
            case 42:
              if (hiByte == 34 && (bit & nandMask[word]) != 0L && best > 117) {
                best = 117;
              }
              break;
            case 43:
              if (hiByte == 33 && (bit & equivalenceMask[word]) != 0L && best > 118) {
                best = 118;
              }
              break;
            case 44:
              if (hiByte == 34 && (bit & norMask[word]) != 0L && best > 119) {
                best = 119;
              }
              break;
            case 48:
              if (hiByte == 34 && (bit & xorMask[word]) != 0L && best > 121) {
                best = 121;
              }
              break;
            case 53:
              if (inClassTwo(bit, hiByte, word) && best > 124) {
                best = 124;
              }
              break;
            case 70:
              if (hiByte == 34 && (bit & partialMask[word]) != 0L) {
                pushRange(115, 116);
              }
              break;
            case 252:
              if (hiByte == 0 && (bit & notSignMask[word]) != 0L) {
                if (best > 110) {
                  best = 110;
                }
                pushRange(25, 30);
              }
              break;
            // After '~' or U+00AC, U+2227 here gives kind 117 and U+2228 at state 258 gives 119.
            case 253:
              if (inLtSet(bit, hiByte, word) && best > 117) {
                best = 117;
              }
              break;
            case 258:
              if (inGtSet(bit, hiByte, word) && best > 119) {
                best = 119;
              }
              break;
            default:
              break;
          }
        } while (next != startsAt);
      }
      // Only an accepting round moves the match end: tokenStart takes this round's offset, so
      // later rounds that accept nothing leave the longest match in place.
      if (best != Integer.MAX_VALUE) {
        tokenKind = best;
        tokenStart = curPos;
        best = Integer.MAX_VALUE;
      }
      curPos++;
      // swap the halves of outStack: the states pushed this round become the next round's input
      next = outCount;
      outCount = startsAt;
      // startsAt alternates between 0 and 276; after the swap next == startsAt means this round
      // queued no state, so no longer match can follow and the scan ends.
      startsAt = 276 - startsAt;
      if (next == startsAt) {
        return curPos;
      }
      // A failed read ends the scan with the match found so far; curPos already counts the
      // character just processed.
      try {
        currentChar = input.readChar();
      } catch (IOException e) {
        return curPos;
      }
    }
  }

  /**
   * Matches by hand the multi-character literals starting with '@', '[' or '^', reading up to
   * three more characters. mask holds one bit per literal still possible, at kind minus 64: bit 48
   * for "@~" (112), bit 34 for "^^" (98), bits 62 and 63 for "[%]" (126) and "[%%]" (127). When a
   * character rules these out it hands over to continueScan with the position reached, and it
   * returns the characters read, first included.
   */
  public final int scanEscape(long mask) {
    CharStream in = this.input;
    int pos = 0;
    int nextPos = 1;
    char c1;
    try {
      c1 = in.readChar();
      currentChar = c1;
    } catch (IOException e1) {
      // End of input right after the first character: fallbackKind may still set a kind (125 for
      // '@'), and returning 1 leaves nothing to back up.
      fallbackKind(0, mask);
      return 1;
    }
    // Only the '[' mask has bit 62 or 63, so only '[' can proceed on '%'; for '@' and '^' mask1
    // below is zero and the scan falls to continueScan(0, mask).
    if (c1 != '%') {
      if (c1 != '^') {
        if (c1 == '~' && (mask & 0x1000000000000L) != 0L) {
          return acceptAt(1, 112);
        }
      } else if ((mask & 0x400000000L) != 0L) {
        return acceptAt(1, 98);
      }
      // No literal matched at the second character: the state machine continues from position 0,
      // so '@' followed by '&' goes on in state 72.
      return continueScan(0, mask);
    }
    long mask1 = mask & 0xc000000000000000L;
    if (mask1 != 0L) {
      char c2;
      try {
        c2 = in.readChar();
        currentChar = c2;
      } catch (IOException e2) {
        // "[%" at end of input: position 1 makes fallbackKind return -1, the preset kind 128
        // stands, and 2 characters are reported, so nextToken backs up the '%'.
        fallbackKind(1, mask1);
        return 2;
      }
      if (c2 == '%') {
        long mask2 = mask1 & 0x8000000000000000L;
        if (mask2 != 0L) {
          char c3;
          try {
            c3 = in.readChar();
            currentChar = c3;
          } catch (IOException e3) {
            fallbackKind(2, mask2);
            return 3;
          }
          if (c3 == ']' && (mask2 & 0x8000000000000000L) != 0L) {
            return acceptAt(3, 127);
          }
          // "[%%" followed by anything but ']': the scan continues at position 2, where
          // fallbackKind yields -1, so runDfa ends after one round and returns 4; nextToken then
          // backs up three characters and emits '['.
          nextPos = 2;
          mask1 = mask2;
        }
        return continueScan(nextPos, mask1);
      }
      // "[%]" is complete with its last character at offset 2.
      if (c2 == ']' && (mask1 & 0x4000000000000000L) != 0L) {
        return acceptAt(2, 126);
      }
      // "[%" followed by anything but '%' or ']': continue from position 1 with the narrowed mask.
      pos = 1;
      mask = mask1;
    }
    return continueScan(pos, mask);
  }

  /**
   * Records the one-character kind at offset 0 before looking further, then reads the second
   * character and runs the states from the given entry at offset 1; if that read fails, only the
   * first character was read and the preset kind stands.
   */
  public final int beginScan(int kind, int state) {
    this.tokenKind = kind;
    tokenStart = 0;
    try {
      this.currentChar = input.readChar();
    } catch (IOException e) {
      return 1;
    }
    return runDfa(state, 1);
  }

  /**
   * Maps the partial literal to a resume state through fallbackKind and continues at the next
   * offset; a -1 from fallbackKind makes runDfa finish after one round with nothing accepted.
   */
  public final int continueScan(int position, long bit) {
    return runDfa(fallbackKind(position, bit), position + 1);
  }

  /**
   * Records a complete literal whose last character sits at the given offset and returns position
   * + 1, the count of characters read, so nextToken has nothing to back up.
   */
  public final int acceptAt(int position, int kind) {
    this.tokenKind = kind;
    tokenStart = position;
    return position + 1;
  }

  /** Returns the NFA state to continue from after a partial literal match, or -1. */
  public final int fallbackKind(int position, long bit) {
    // Only position 0 has a resume state; any deeper position returns -1.
    if (position != 0) {
      return -1;
    }
    // The state returned for each tested bit is the entry state beginScan uses for the same start
    // character: 46 for '(', 24 for '>', 276 for '+', 265 for '-', 244 for '<' and 19 for '!'. The
    // "@~" bit additionally sets kind 125 before resuming at state 72.
    if ((bit & 0x2000000L) != 0L) {
      return 46;
    }
    if ((bit & 0x40000000000L) != 0L) {
      return 24;
    }
    if ((bit & 0x20000000L) != 0L) {
      return 276;
    }
    if ((bit & 0x1000000000000L) != 0L) {
      tokenKind = 125;
      return 72;
    }
    if ((bit & 0x40000000L) != 0L) {
      return 265;
    }
    if ((bit & 0x10000000000L) != 0L) {
      return 244;
    }
    if ((bit & 0x1000000000L) != 0L) {
      return 19;
    }
    return -1;
  }
}
