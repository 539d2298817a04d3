package suspension;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The marker a suspend call returns when it suspended instead of finishing.
 */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
