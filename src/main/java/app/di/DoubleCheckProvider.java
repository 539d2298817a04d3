/*
 * Defers listeners until a real instance replaces uninitializedSentinel. notifyWhenReady reads the
 * volatile instance once. Only if that is still the sentinel does it re-check under the lock and
 * wrap the factory together with the new listener; otherwise it forwards the instance at once. get
 * delegates to the current instance.
 */
package app.di;

import app.callbacks.CallbackDispatcher;

import listeners.EventListener;
import listeners.ListenerEvent;
import listeners.NoOpEventListener;
import app.providers.Provider;

public final class DoubleCheckProvider implements ListenerEvent, Provider {
    public static final NoOpEventListener identityFactory = new NoOpEventListener(23);
    public static final Sentinel uninitializedSentinel = new Sentinel(1);
    public EventListener factory;
    public volatile ListenerEvent instance;

    public DoubleCheckProvider(NoOpEventListener factory, ListenerEvent instance) {
        this.factory = factory;
        this.instance = instance;
    }

    // Notifies at once when an instance is set, otherwise chains the listener to run later.
    public void notifyWhenReady(EventListener eventListener) {
        ListenerEvent listenerEvent = this.instance;
        Sentinel sentinel = uninitializedSentinel;
        if (listenerEvent == sentinel) {
            synchronized (this) {
                ListenerEvent obj = this.instance;
                // The second read under the lock catches an instance set between the unlocked read
                // and entering synchronized.
                if (obj == sentinel) {
                    // Each pending listener wraps the previous factory, so several waiting
                    // listeners form a chain.
                    this.factory = new CallbackDispatcher(5, this.factory, eventListener);
                    return;
                }
                listenerEvent = obj;
            }
        }
        eventListener.forwardTo(listenerEvent);
    }

    @Override
    public Object get() {
        return this.instance.get();
    }
}
