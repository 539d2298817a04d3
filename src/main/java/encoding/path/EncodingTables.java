package encoding.path;

/**
 * Aztec code mode switches between the modes 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED and 4 PUNCT.
 */
public final class EncodingTables {
  public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

  /**
   * Latch codes from mode [from] to mode [to]: the code in the low 16 bits, its bit count in the
   * high 16. Modes without a direct latch go through UPPER, MIXED or DIGIT.
   */
  public static final int[][] SWITCH_CODES = {
      {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
      {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
          (14 << 16) + (14 << 10) + (29 << 5) + 30},
      {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
      {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30,
          (10 << 16) + (31 << 5) + 29, 0},
  };

  /** Shift codes for one character of mode [to] while in mode [from]; -1 where there is none. */
  public static final int[][] SHIFT_CODES = {
      {-1, -1, -1, -1, 0},
      {28, -1, -1, -1, 0},
      {15, -1, -1, -1, 0},
      {-1, -1, -1, -1, 0},
      {-1, -1, -1, -1, -1},
  };
}
