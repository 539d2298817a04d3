/*
 * Maps message characters to small values and packs them in threes into the shared EncoderContext,
 * moving its read position as it goes. In mode 1, d runs its own loop: c gives one value per
 * character, o is called at each multiple of three buffered values, and a look-ahead decides
 * whether to stop. i then rewinds over leftover values and may end the run. Mode 0 uses a wider
 * table in c, where one character costs two or three values, and leaves d and i to the superclass.
 */
package encoder;

/**
 * Encodes characters in groups of three, in one of two modes selected by {@code mode}.
 */
public final class TextModeEncoder extends com.bumptech.glide.manager.e_2 {

    /**
     * Any value other than 0 and 1 takes every default branch, so d and i use the superclass while
     * c and e behave as for mode 1.
     */
    public final int mode;

    public TextModeEncoder(int mode) {
        super(18);
        this.mode = mode;
    }

    @Override
    public final void d(EncoderContext context) {
        switch (mode) {
            default:
                super.d(context);
                return;
            case 1:
                StringBuilder buffer = new StringBuilder();
                while (context.hasMoreChars()) {
                    char c = context.currentChar();
                    // Advancing before mapping means that when the loop stops, position already
                    // points past every character consumed.
                    ++context.position;
                    this.c(c, buffer);
                    // Mode 1 maps each character to exactly one value, so this fires after every
                    // third character.
                    if (buffer.length() % 3 == 0) {
                        com.bumptech.glide.manager.e_2.o(context, buffer);
                        int position = context.position;
                        int encodingMode = e();
                        // Stop when lookAheadTest gives a mode other than this encoder's e(), recording
                        // encoding 0 as the next one.
                        if (HighLevelEncoder.lookAheadTest(context.message, position, encodingMode) != this.e()) {
                            context.newEncoding = 0;
                            break;
                        }
                    }
                }
                // Both loop exits reach this, so the trailing partial group always gets closed.
                i(context, buffer);
                return;
        }
    }

    @Override
    public final int c(char c, StringBuilder sb) {
        switch (mode) {
            default: {
                char newChar;
                switch (c) {
                    case 13: {
                        newChar = 0;
                        break;
                    }
                    case 42: {
                        newChar = 1;
                        break;
                    }
                    case 62: {
                        newChar = 2;
                        break;
                    }
                    case 32: {
                        newChar = 3;
                        break;
                    }
                    default: {
                        // The table fills 0 to 39 with no gaps: '7' gives 7+4=11 and 'Z' gives
                        // 25+14=39.
                        if (c >= '0' && c <= '9') {
                            newChar = (char) (c - '0' + 4);
                            break;
                        }
                        if (c >= 'A' && c <= 'Z') {
                            newChar = (char) (c - 'A' + 14);
                            break;
                        }
                        // Any other character is rejected; if illegalCharacter returns, throw null raises a
                        // NullPointerException.
                        HighLevelEncoder.illegalCharacter(c);
                        throw null;
                    }
                }
                sb.append(newChar);
                return 1;
            }
            // Only space, digits and lowercase letters take one value here; everything else gets a
            // leading 0, 1 or 2 before its offset, and the return value counts the values
            // appended.
            case 0: {
                if (c == ' ') {
                    sb.append((char) 3);
                    return 1;
                }
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                    return 1;
                }
                if (c >= 'a' && c <= 'z') {
                    sb.append((char) (c - 97 + 14));
                    return 1;
                }
                // Control characters keep their own code after the 0, e.g. tab (9) becomes 0, 9.
                if (c < ' ') {
                    sb.append((char) 0);
                    sb.append(c);
                    return 2;
                }
                // The three punctuation ranges continue one numbering: '!'..'/' give 0-14,
                // ':'..'@' give 15-21 and '['..'_' give 22-26.
                if (c >= '!' && c <= '/') {
                    sb.append((char) 1);
                    sb.append((char) (c - 33));
                    return 2;
                }
                if (c >= ':' && c <= '@') {
                    sb.append((char) 1);
                    sb.append((char) (c - 58 + 15));
                    return 2;
                }
                if (c >= '[' && c <= '_') {
                    sb.append((char) 1);
                    sb.append((char) (c - 91 + 22));
                    return 2;
                }
                if (c == '`') {
                    sb.append((char) 2);
                    sb.append((char) (c - 96));
                    return 2;
                }
                if (c >= 'A' && c <= 'Z') {
                    sb.append((char) 2);
                    sb.append((char) (c - 65 + 1));
                    return 2;
                }
                // With '`' at 0 and 'A'..'Z' at 1-26, '{'..DEL continue at 27-31.
                if (c >= '{' && c <= '\u007f') {
                    sb.append((char) 2);
                    sb.append((char) (c - 123 + 27));
                    return 2;
                }
                // The tests above cover 0-127, so only codes from 128 reach here; e.g. 0xE9
                // appends 1, 30, then recurses on 105 ('i') for 22 and returns 3, and any code up
                // to 255 recurses just once.
                sb.append((char) 1);
                sb.append((char) 30);
                return 2 + this.c((char) (c - 128), sb);
            }
        }
    }

    @Override
    public final void i(EncoderContext encoderContext, StringBuilder buffer) {
        switch (mode) {
            default:
                super.i(encoderContext, buffer);
                return;
            case 1:
                // Ensures there is a symbol whose capacity covers the codewords already written
                // before free space is measured.
                encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
                int available = encoderContext.symbolInfo.dataCapacity - encoderContext.getCodewordCount();
                // Steps position back one character per buffered value, matching mode 1's one
                // value per character.
                encoderContext.position -= buffer.length();
                String message = encoderContext.message;
                // Example: 10 chars, padding 0 and position 9 give remaining 1; with available 1
                // nothing is appended, with available 2 the codeword is.
                int remaining = message.length() - encoderContext.paddingCount - encoderContext.position;
                // Unlatch unless at most one character is left and it fills the free space exactly.
                if (remaining > 1 || available > 1 || remaining != available) {
                    encoderContext.appendChar((char) 254);
                }
                // Keeps a next encoding that was already set and otherwise falls back to 0.
                if (encoderContext.newEncoding < 0) {
                    encoderContext.newEncoding = 0;
                }
        }
    }

    @Override
    public final int e() {
        switch (mode) {
            default:
                return 3;
            case 0:
                return 2;
        }
    }
}
