/*
 * Keeps listeners keyed by event type, each mapped to the executor that runs it. subscribe is
 * synchronized and creates the inner map on first use; only the EventType.class key is used here.
 */
package app.di;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.common.EventType;
import app.events.EventListener;
import app.events.ListenerEvent;
import app.events.Provider;

public final class CallbackRegistry implements ListenerEvent, Provider {
    public final Executor executor;
    public final HashMap listenersByType;
    public ArrayDeque pendingTasks;

    public CallbackRegistry(Executor executor) {
        HashMap hashMap = new HashMap();
        this.listenersByType = hashMap;
        this.pendingTasks = new ArrayDeque();
        this.executor = executor;
    }

    public final synchronized void subscribe(Executor executor, EventListener eventListener) {
        // Throws NullPointerException for a null executor before the map is touched.
        executor.getClass();
        // Subscribing the same listener again replaces its executor rather than adding a second
        // entry.
        if (!this.listenersByType.containsKey(EventType.class)) {
            this.listenersByType.put(EventType.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.listenersByType.get(EventType.class)).put(eventListener, executor);
    }
}
