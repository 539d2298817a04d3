package context;

import kotlin.coroutines.CoroutineContext;

/**
 * The key of an element of a coroutine context.
 */
public interface ContextKey extends CoroutineContext.Key {
}
