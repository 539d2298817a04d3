package app.invalidation;

import app.options.TypeContext;
import kotlin.coroutines.CoroutineContext;

public abstract class SharedStateHolder implements CoroutineContext.Key {
    /**
     * Static, so one instance is shared by every subclass.
     */
    public final static TypeContext sharedLock = new TypeContext();
}
