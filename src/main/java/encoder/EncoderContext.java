/*
 * Holds the state that encoding steps share: the message narrowed to one char per ISO-8859-1 byte,
 * the codewords written so far, the read position, the trailing padding that reading skips, and
 * the symbol chosen for the current codeword count.
 */
package encoder;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public final String message;
    public int newEncoding;
    public ShapeHint shapeHint;
    public SymbolSpec symbolInfo;
    public final StringBuilder codewords;
    public int paddingCount;
    public int position;

    public EncoderContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte aByte : bytes) {
            char c = (char) (aByte & 0xff);
            // getBytes turns each unmappable char into '?', so a '?' byte whose source char is not
            // '?' means the message cannot be narrowed.
            if (c == '?' && msg.charAt(sb.length()) != '?')
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            sb.append(c);
        }
        message = sb.toString();
        shapeHint = ShapeHint.FORCE_NONE;
        codewords = new StringBuilder(msg.length());
        // -1 means no next encoding has been chosen yet.
        newEncoding = -1;
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final char currentChar() {
        return this.message.charAt(this.position);
    }

    public final boolean hasMoreChars() {
        return this.position < this.message.length() - this.paddingCount;
    }

    public final void updateSymbolInfo(int count) {
        // Looks up a symbol again only when none is set or count exceeds its capacity; a count
        // that still fits keeps the current symbol.
        if (this.symbolInfo == null || count > this.symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolSpec.lookup(count, this.shapeHint);
        }
    }

    public final void appendChar(char c) {
        this.codewords.append(c);
    }
}
