package com.google.android.material.datepicker;

/**
 * Small string helpers shared by the app's code.
 */
public final class f_2 {
    /** Hash step of an entity's hashCode: (text's hash + hash so far) * factor. */
    public static int f(String text, int hash, int factor) {
        return (text.hashCode() + hash) * factor;
    }

    /** The two texts joined. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** Null check of an enum kept as its ordinal plus one: 0 stands for null. */
    public static void s(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    /** The text followed by the number. */
    public static String h(String text, int value) {
        return text + value;
    }

    /** The name of a message type of the parser's use-type confirmation: 1 ERROR, else WARNING. */
    public static String A(int type) {
        return type == 1 ? "ERROR" : "WARNING";
    }
}
