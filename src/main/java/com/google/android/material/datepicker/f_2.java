package com.google.android.material.datepicker;

/**
 * Small string helpers shared by the app's code.
 */
public final class f_2 {
    /** The text followed by the number. */
    public static String h(String text, int value) {
        return text + value;
    }

    /** The name of a message type of the parser's use-type confirmation: 1 ERROR, else WARNING. */
    public static String A(int type) {
        return type == 1 ? "ERROR" : "WARNING";
    }
}
