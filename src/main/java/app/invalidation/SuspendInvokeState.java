/*
 * Continuation frame for InvalidationRegistry.runSuspend: it holds the saved registry, state,
 * result and label, and each resumption re-enters runSuspend with this same frame.
 */
package app.invalidation;

import coroutines.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class SuspendInvokeState extends BaseContinuation {
    public InvalidationRegistry registry;
    public int state;
    public Object result;
    public int label;
    public final InvalidationRegistry owner;

    public SuspendInvokeState(InvalidationRegistry invalidationRegistry, Continuation completion) {
        super(completion);
        this.owner = invalidationRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label before passing this frame back
        // to runSuspend.
        this.label |= Integer.MIN_VALUE;
        return InvalidationRegistry.runSuspend(this.owner, this);
    }
}
