package app.invalidation;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * LiveData holding a value computed from some tables of a database. While it has active observers,
 * a change to one of the tables (reported to observer, kind 1) makes it compute and post again.
 */
public abstract class InvalidationRegistry extends LiveData {
    public final RoomDatabase database;
    public final InvalidationObserver observer;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registeredObserver = new AtomicBoolean(false);

    public InvalidationRegistry(RoomDatabase database, String[] tableNames) {
        this.database = database;
        this.observer = new InvalidationObserver(tableNames, this);
    }

    /**
     * Computes the value; may suspend on the continuation.
     */
    public abstract Object compute(Continuation continuation);

    @Override
    protected void onActive() {
        refreshAsync();
    }

    public final void invalidated() {
        boolean isActive = hasActiveObservers();
        if (invalid.compareAndSet(false, true) && isActive) {
            refreshAsync();
        }
    }

    private void refreshAsync() {
        BuildersKt.launch(database.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> runSuspend(this, continuation));
    }

    /**
     * Recomputes while the value is invalid and posts the last result. Only one run computes at a
     * time; a change seen meanwhile makes it compute again. Label 1 of the state is a resume after
     * compute suspended.
     */
    public static Object runSuspend(InvalidationRegistry registry, Continuation completion) {
        SuspendInvokeState frame;
        if (completion instanceof SuspendInvokeState && (((SuspendInvokeState) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendInvokeState) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendInvokeState(registry, completion);
        }
        boolean resumed = frame.label == 1;
        boolean computed = resumed && frame.state != 0;
        if (resumed) {
            registry = frame.registry;
        } else if (registry.registeredObserver.compareAndSet(false, true)) {
            registry.database.getInvalidationTracker().addWeakObserver(registry.observer);
        }
        do {
            if (!resumed) {
                computed = false;
                if (!registry.computing.compareAndSet(false, true)) {
                    break;
                }
            }
            boolean suspended = false;
            try {
                Object value = null;
                while (resumed || registry.invalid.compareAndSet(true, false)) {
                    computed = true;
                    try {
                        if (resumed) {
                            resumed = false;
                            ResultKt.throwOnFailure(frame.result);
                            value = frame.result;
                        } else {
                            frame.registry = registry;
                            frame.state = 1;
                            frame.label = 1;
                            value = registry.compute(frame);
                            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                suspended = true;
                                return value;
                            }
                        }
                    } catch (Exception e) {
                        throw new RuntimeException("Exception while computing database live data.", e);
                    }
                }
                if (computed) {
                    registry.postValue(value);
                }
            } finally {
                // A suspended run keeps computing set until it resumes and ends.
                if (!suspended) {
                    registry.computing.set(false);
                }
            }
        } while (computed && registry.invalid.get());
        return Unit.INSTANCE;
    }
}
