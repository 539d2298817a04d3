/*
 * Appends two strings to the caller's builder and returns all its text, earlier contents included.
 */
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
