package app.invalidation;

import androidx.room.InvalidationTracker;

/**
 * A tracker observer that tells whether it forwards invalidations to another process.
 */
public abstract class InvalidationObserverBase extends InvalidationTracker.Observer {
    public InvalidationObserverBase(String[] tables) {
        super(tables);
    }

    public abstract boolean isRemote();

    @Override // androidx.room.InvalidationTracker.Observer
    public boolean isRemote$room_runtime_release() {
        return isRemote();
    }
}
