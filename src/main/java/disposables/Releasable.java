package disposables;

/**
 * Something running that can be cancelled.
 */
public interface Releasable {
    void dispose();
}
