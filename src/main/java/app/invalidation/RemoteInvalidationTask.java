package app.invalidation;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body launched for a remote invalidation: emits the table names to the client's
 * observers flow.
 */
public final class RemoteInvalidationTask implements Function2 {
    public final String[] tables;
    public final MultiInstanceInvalidationClient client;

    public RemoteInvalidationTask(String[] tables, MultiInstanceInvalidationClient client, Continuation completion) {
        this.tables = tables;
        this.client = client;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return client.observers.emit(ArraysKt.toSet(tables), (Continuation) continuation);
    }
}
