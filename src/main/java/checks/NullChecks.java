package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks NotificationParams calls under this name, each Kotlin's own.
 */
public final class NullChecks {
    /** Throws NullPointerException naming the parameter when value is null. */
    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void requireExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws NullPointerException when value is null. */
    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
