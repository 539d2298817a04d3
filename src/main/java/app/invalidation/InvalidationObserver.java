/*
 * Invalidation observer with two behaviours selected by kind: kind 0 sends changed table names to
 * the remote service, and kind 1 refreshes the registry on the main thread. Only kind 0 reports
 * itself as remote, and MultiInstanceInvalidationClient.start requires that before registering the
 * observer.
 */
package app.invalidation;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;

import common.Checks;
import tasks.MainThreadExecutor;

public final class InvalidationObserver extends InvalidationObserverBase {
    // 0: forwards invalidations to the remote service, 1: refreshes the local registry
    public final int kind;
    public final Object owner;

    public InvalidationObserver(MultiInstanceInvalidationClient multiInstanceInvalidationClient, String[] strArr) {
        super(strArr);
        this.kind = 0;
        this.owner = multiInstanceInvalidationClient;
    }

    public InvalidationObserver(String[] strArr, InvalidationRegistry invalidationRegistry) {
        super(strArr);
        this.kind = 1;
        this.owner = invalidationRegistry;
    }

    @Override // app.invalidation.InvalidationObserverBase
    public final boolean isRemote() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override // app.invalidation.InvalidationObserverBase
    public final void onInvalidated(Set set) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(set, "tables");
                // Sends nothing while the client is unbound; a null service before connection or
                // after disconnect also drops the change.
                if (!((MultiInstanceInvalidationClient) this.owner).isUnbound.get()) {
                    try {
                        InvalidationTrackerBinder invalidationTrackerBinder = ((MultiInstanceInvalidationClient) this.owner).service;
                        if (invalidationTrackerBinder != null) {
                            invalidationTrackerBinder.broadcastInvalidation(((MultiInstanceInvalidationClient) this.owner).clientId, (String[]) set.toArray(new String[0]));
                        }
                    } catch (RemoteException e2) {
                        // A failed broadcast is only logged, so local invalidation carries on.
                        Log.w("ROOM", "Cannot broadcast invalidation", e2);
                    }
                }
                return;
            default:
                Checks.checkParameter(set, "tables");
                MainThreadExecutor mainExecutor = MainThreadExecutor.getInstance();
                InvalidationRegistry invalidationRegistry = (InvalidationRegistry) this.owner;
                RefreshTask refreshTask = new RefreshTask(invalidationRegistry, 12);
                // The refresh always runs on the main thread: inline when already there, otherwise
                // posted.
                if (mainExecutor.isMainThread()) {
                    refreshTask.run();
                } else {
                    mainExecutor.postToMainThread(refreshTask);
                }
                return;
        }
    }
}
