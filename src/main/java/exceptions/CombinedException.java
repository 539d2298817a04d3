package exceptions;

/**
 * Carries an error together with the one raised while handling it (kept as suppressed).
 */
public final class CombinedException extends RuntimeException {
    public CombinedException(Throwable first, Throwable second) {
        super("2 exceptions occurred", first);
        addSuppressed(second);
    }
}
