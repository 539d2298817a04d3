package single;

import disposables.Releasable;

/**
 * Receives the outcome of a source that ends with one value or one error.
 */
public interface SingleResultObserver {
    void onSubscribe(Releasable disposable);

    void onSuccess(Object value);

    void onError(Throwable throwable);
}
