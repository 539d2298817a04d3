package app.closing;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Closes what a database call opened.
 */
public final class ConnectionUtils {
    /** Closes statement; a failure while closing is added to cause when there is one. */
    public static void closeStatement(AutoCloseable statement, Throwable cause) {
        AutoCloseableKt.closeFinally(statement, cause);
    }
}
