/*
 * Connects one database's invalidation tracker to a cross-process invalidation service. start
 * binds the service and adds the remote observer; the connection callback then stores the binder
 * and registers the stub, receiving clientId. The observer pushes local table changes out, and the
 * stub delivers changes made by other instances. stop reverses these steps. isUnbound lets only
 * one start or stop proceed per bind cycle.
 */
package app.invalidation;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.InvalidationTracker;

import common.Checks;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MultiInstanceInvalidationClient {
    /**
     * Stays 0 until registration succeeds and is passed to both broadcasts and unregistering.
     */
    public int clientId;
    /**
     * Null until the connection callback sets it and null again after disconnect; readers must
     * check for null.
     */
    public InvalidationTrackerBinder service;
    public final MultiInstanceServiceConnection connection;
    public final Context context;
    public final InvalidationTracker database;
    public final InvalidationObserver observer;
    public final CoroutineScope scope;
    public final AtomicBoolean isUnbound;
    public final MutableSharedFlow observers;
    public final MultiInstanceInvalidationStub stub;
    public final String name;

    public MultiInstanceInvalidationClient(Context context, String name, InvalidationTracker invalidationConfig) {
        this.name = name;
        this.database = invalidationConfig;
        // Binding and unbinding both go through this application context, so they always use the
        // same context.
        this.context = context.getApplicationContext();
        this.scope = invalidationConfig.getDatabase$room_runtime_release().getCoroutineScope();
        // Starts true because the client begins unbound, which lets the first start succeed.
        this.isUnbound = new AtomicBoolean(true);
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        // No replay and no buffer, so a subscriber only sees emissions made after it subscribes.
        this.observers = SharedFlowKt.MutableSharedFlow(0, 0, overflow);
        this.observer = new InvalidationObserver(this, invalidationConfig.getTableNames$room_runtime_release());
        this.stub = new MultiInstanceInvalidationStub(this);
        this.connection = new MultiInstanceServiceConnection(this);
    }

    public final void start(Intent serviceIntent) {
        // The compare-and-set lets only one caller start; a repeated start while bound does
        // nothing.
        if (this.isUnbound.compareAndSet(true, false)) {
            MultiInstanceServiceConnection connection = this.connection;
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if needed.
            this.context.bindService(serviceIntent, connection, 1);
            InvalidationTracker database = this.database;
            InvalidationObserver observer = this.observer;
            Checks.checkParameter(observer, "observer");
            // Throws IllegalStateException after binding has already begun if the observer is not
            // remote.
            if (!observer.isRemote()) {
                throw new IllegalStateException("isRemote was false of observer argument");
            }
            database.addRemoteObserver$room_runtime_release(observer);
        }
    }

    public final void stop() {
        // Runs only after a successful start, so a stop without a start, or a second stop, does
        // nothing.
        if (this.isUnbound.compareAndSet(false, true)) {
            this.database.removeObserver(this.observer);
            try {
                InvalidationTrackerBinder service = this.service;
                if (service != null) {
                    service.unregisterCallback(this.stub, this.clientId);
                }
            } catch (RemoteException e) {
                // A failed unregistration is only logged, so the service is still unbound.
                Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e);
            }
            MultiInstanceServiceConnection connection = this.connection;
            this.context.unbindService(connection);
        }
    }
}
