package com.bumptech.glide.manager;

import encoder.EncoderContext;
import g.b_2;

/**
 * Data Matrix C40-style encodation: each character gives one or more values (c), three values make
 * two codewords, and e() is the encodation number passed to the look-ahead test.
 */
public abstract class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    public abstract int c(char c, StringBuilder sb);

    public abstract int e();

    public void d(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreChars()) {
            char c = context.currentChar();
            ++context.position;
            int lastCharSize = c(c, buffer);
            int count = context.getCodewordCount() + buffer.length() / 3 * 2;
            context.updateSymbolInfo(count);
            int available = context.symbolInfo.dataCapacity - count;
            if (!context.hasMoreChars()) {
                // Give whole characters back to ASCII rather than end on a group the space left cannot
                // hold: two values with other than two codewords free, or one value that is not one
                // character filling the last codeword
                while (buffer.length() % 3 == 2 && available != 2
                        || buffer.length() % 3 == 1 && (lastCharSize != 1 || available != 1)) {
                    buffer.setLength(buffer.length() - lastCharSize);
                    --context.position;
                    lastCharSize = buffer.length() == 0 ? 0 : c(context.message.charAt(context.position - 1), new StringBuilder());
                    count = context.getCodewordCount() + buffer.length() / 3 * 2;
                    context.symbolInfo = null;
                    context.updateSymbolInfo(count);
                    available = context.symbolInfo.dataCapacity - count;
                }
                break;
            }
            if (buffer.length() % 3 == 0 && b_2.b0(context.message, context.position, e()) != e()) {
                context.newEncoding = 0;
                break;
            }
        }
        i(context, buffer);
    }

    public void i(EncoderContext context, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int count = context.getCodewordCount() + buffer.length() / 3 * 2;
        context.updateSymbolInfo(count);
        int available = context.symbolInfo.dataCapacity - count;
        if (rest == 2) {
            buffer.append('\0');
            while (buffer.length() >= 3) o(context, buffer);
            if (context.hasMoreChars()) context.appendChar((char) 254);
        } else if (rest == 1) {
            while (buffer.length() >= 3) o(context, buffer);
            if (context.hasMoreChars()) context.appendChar((char) 254);
            // The last character goes to ASCII, into the one codeword left (d leaves one value only then)
            --context.position;
        } else {
            while (buffer.length() >= 3) o(context, buffer);
            if (available > 0 || context.hasMoreChars()) context.appendChar((char) 254);
        }
        context.newEncoding = 0;
    }

    /** Writes the first three values of buffer as two codewords and removes them. */
    public static void o(EncoderContext context, StringBuilder buffer) {
        int v = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.appendChar((char) (v / 256));
        context.appendChar((char) (v % 256));
        buffer.delete(0, 3);
    }
}
