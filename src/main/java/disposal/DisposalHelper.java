package disposal;

import disposables.Releasable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages the Releasable held in an AtomicReference; DISPOSED marks a reference already disposed.
 */
public enum DisposalHelper implements Releasable {
    DISPOSED;

    /**
     * Stores the disposable if the field is empty. Otherwise disposes it and returns false.
     */
    public static boolean setOnce(AtomicReference field, Releasable disposable) {
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            return false;
        }
        return true;
    }

    /**
     * Marks the field disposed and disposes what it held; returns false if it was disposed already.
     */
    public static boolean dispose(AtomicReference field) {
        Object current = field.getAndSet(DISPOSED);
        if (current == DISPOSED) {
            return false;
        }
        if (current != null) {
            ((Releasable) current).dispose();
        }
        return true;
    }

    @Override
    public void dispose() {
    }
}
