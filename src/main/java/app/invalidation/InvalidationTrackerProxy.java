/*
 * Forwards every call to the invalidation service's interface, which is built once from the binder
 * in the constructor. Registering returns an int that the later unregister and broadcast calls
 * take back as clientId. asBinder returns the binder that was passed in.
 */
package app.invalidation;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.IMultiInstanceInvalidationService;

/**
 * Reaches the invalidation service over its binder, through Room's own interface for it.
 */
public final class InvalidationTrackerProxy implements InvalidationTrackerBinder {
    public final IBinder binder;
    public final IMultiInstanceInvalidationService remote;

    public InvalidationTrackerProxy(IBinder binder) {
        this.binder = binder;
        // Stub.asInterface gives the local service object when the binder lives in this process,
        // and otherwise a proxy that makes binder transactions.
        this.remote = IMultiInstanceInvalidationService.Stub.asInterface(binder);
    }

    @Override
    public int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
        return remote.registerCallback(callback, name);
    }

    @Override
    public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
        remote.unregisterCallback(callback, clientId);
    }

    @Override
    public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        remote.broadcastInvalidation(clientId, tables);
    }

    @Override
    public IBinder asBinder() {
        // Returns the binder held since construction rather than asking remote for one.
        return binder;
    }
}
