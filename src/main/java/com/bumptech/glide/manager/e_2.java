package com.bumptech.glide.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.nativead.NativeAdView;

import encoder.EncoderContext;
import encoder.HighLevelEncoder;
import intro.IntroFragment;

/**
 * Data Matrix C40-style encodation: each character gives one or more values (c), three values make
 * two codewords, and e() is the encodation number passed to the look-ahead test.
 */
public abstract class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** Back from the background: the system bars are hidden again (immersive full screen). */
    @SuppressWarnings("deprecation")
    public static void hideSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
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
            if (buffer.length() % 3 == 0 && HighLevelEncoder.lookAheadTest(context.message, context.position, e()) != e()) {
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

    /** The native ad view of the language and start screens' top slot. */
    public static NativeAdView m(Activity activity) {
        return new NativeAdView(activity);
    }

    /** A native-ad view for the home, list and uninstall screens' ad containers. */
    public static NativeAdView n(Activity activity) {
        return new NativeAdView(activity);
    }

    /** Intro page 0 to 3. */
    public static Fragment g(int page) {
        Fragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /** Hides the navigation bar again on a screen that has just set its status bar flags. */
    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
