package app.invalidation;

import androidx.room.IMultiInstanceInvalidationService;

/**
 * The invalidation service as a client holds it.
 */
public interface InvalidationTrackerBinder extends IMultiInstanceInvalidationService {
}
