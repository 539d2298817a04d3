package encoder;

/**
 * Data Matrix high-level encoding helpers. Encodations: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT,
 * 5 Base 256.
 */
public final class HighLevelEncoder {

    /** Rejects a character the current encodation cannot represent. */
    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    /**
     * The look-ahead test of ISO/IEC 16022 5.2.8: the encodation that should go on from startpos,
     * by the codewords each would spend on the characters ahead.
     */
    public static int lookAheadTest(String msg, int startpos, int mode) {
        int result = lookAhead(msg, startpos, mode);
        // X12 goes on only while the next group of three is all X12 characters
        if (mode == 3 && result == 3) {
            for (int i = startpos; i < Math.min(startpos + 3, msg.length()); i++) {
                if (!isX12(msg.charAt(i))) return 0;
            }
        }
        return result;
    }

    private static int lookAhead(String msg, int startpos, int mode) {
        if (startpos >= msg.length()) return mode;
        float[] counts = mode == 0 ? new float[]{0, 1, 1, 1, 1, 1.25f} : new float[]{1, 2, 2, 2, 2, 2.25f};
        counts[mode] = 0;
        int[] n = new int[6];
        for (int p = startpos; ; p++) {
            if (p == msg.length()) {
                int min = Integer.MAX_VALUE, minCount = 0, best = 1;
                for (int i = 0; i < 6; i++) {
                    n[i] = (int) Math.ceil(counts[i]);
                    if (n[i] < min) {
                        min = n[i];
                        minCount = 0;
                        best = i;
                    }
                    if (n[i] == min) minCount++;
                }
                return n[0] == min ? 0 : minCount == 1 ? best : 1;
            }
            char c = msg.charAt(p);
            boolean ext = c > 127;
            if (c >= '0' && c <= '9') counts[0] += 0.5f;
            else counts[0] = (float) Math.ceil(counts[0]) + (ext ? 2 : 1);
            boolean c40 = c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
            counts[1] += c40 ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            boolean text = c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
            counts[2] += text ? 2f / 3 : ext ? 8f / 3 : 4f / 3;
            counts[3] += isX12(c) ? 2f / 3 : ext ? 13f / 3 : 10f / 3;
            counts[4] += c >= ' ' && c <= '^' ? 3f / 4 : ext ? 17f / 4 : 13f / 4;
            counts[5]++;
            if (p - startpos >= 3) {
                for (int i = 0; i < 6; i++) n[i] = (int) Math.ceil(counts[i]);
                if (n[0] < minOf(n, 0, 0)) return 0;
                if (n[5] < n[0] || n[5] + 1 < minOf(n, 5, 0)) return 5;
                if (n[4] + 1 < minOf(n, 4, 4)) return 4;
                if (n[2] + 1 < minOf(n, 2, 2)) return 2;
                if (n[3] + 1 < minOf(n, 3, 3)) return 3;
                if (n[1] + 1 < minOf(n, 1, 3)) {
                    if (n[1] < n[3]) return 1;
                    if (n[1] == n[3]) {
                        // A tie goes to X12 if a segment terminator comes before any other non-X12 character
                        for (int q = p + 2; q < msg.length(); q++) {
                            char t = msg.charAt(q);
                            if (isX12Separator(t)) return 3;
                            if (!isX12(t)) break;
                        }
                        return 1;
                    }
                }
            }
        }
    }

    private static boolean isX12Separator(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static boolean isX12(char c) {
        return isX12Separator(c) || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    /** The smallest count other than those of encodations a and b. */
    private static int minOf(int[] n, int a, int b) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) if (i != a && i != b) min = Math.min(min, n[i]);
        return min;
    }
}
