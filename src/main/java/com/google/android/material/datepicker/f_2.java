package com.google.android.material.datepicker;

/**
 * Small string helpers shared by the app's code.
 */
public final class f_2 {
    /** The text followed by the number. */
    public static String h(String text, int value) {
        return text + value;
    }
}
