package app.invalidation;

import androidx.room.IMultiInstanceInvalidationCallback;

/**
 * The callback the invalidation service calls with the tables another instance changed.
 */
public interface InvalidationService extends IMultiInstanceInvalidationCallback {
    void invalidateTables(String[] tables);

    @Override
    default void onInvalidation(String[] tables) {
        invalidateTables(tables);
    }
}
