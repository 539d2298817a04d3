package utils;

public final class ContextUtils {
    /**
     * Hands an error that has no receiver to the current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
