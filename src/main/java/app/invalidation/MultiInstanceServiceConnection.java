package app.invalidation;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzau;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzkd;

import java.util.Objects;

import billing.BaseBillingClient;
import billing.BillingEvents;
import billing.TestingBillingClient;
import common.Checks;
import events.EventLogger;
import remoteservice.ConnectedRunnable;
import remoteservice.DisconnectedRunnable;
import remoteservice.ServiceClient;
import remotetask.TaskConnectedRunnable;
import remotetask.TaskDisconnectedRunnable;
import remotetask.TaskServiceClient;

/**
 * Routes ServiceConnection callbacks to one of four owner types chosen by kind: 0 is an
 * invalidation client, 1 a testing billing client, 2 a ServiceClient, and any other value a
 * TaskServiceClient. Kinds 0 and 1 update the owner's fields directly on the callback thread. Kind
 * 2 and the default post a runnable to the owner's handler, so their connect and disconnect work
 * runs on that handler's thread.
 */
public final class MultiInstanceServiceConnection implements ServiceConnection {
    // selects which kind of owner this connection serves
    public final int kind;
    public final Object owner;

    /**
     * The caller must pass an owner whose type matches kind, or the first callback fails its cast.
     */
    public MultiInstanceServiceConnection(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.kind) {
            case 0: {
                Checks.checkParameter(componentName, "name");
                Checks.checkParameter(iBinder, "service");
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) this.owner;
                // A binder from the same process returns its local object directly; otherwise a
                // proxy wraps the binder and forwards the calls.
                IInterface localInterface = iBinder.queryLocalInterface(InvalidationTrackerBinder.DESCRIPTOR);
                InvalidationTrackerBinder invalidationTrackerBinder;
                if (localInterface != null && localInterface instanceof InvalidationTrackerBinder) {
                    invalidationTrackerBinder = (InvalidationTrackerBinder) localInterface;
                } else {
                    invalidationTrackerBinder = new InvalidationTrackerProxy(iBinder);
                }
                // Stores the service before registering, so the observer can broadcast even if
                // registration then fails.
                multiInstanceInvalidationClient.service = invalidationTrackerBinder;
                try {
                    multiInstanceInvalidationClient.clientId = invalidationTrackerBinder.registerCallback(multiInstanceInvalidationClient.stub, multiInstanceInvalidationClient.name);
                } catch (RemoteException e2) {
                    // If registration fails, clientId keeps its previous value, 0 on a first
                    // connection, and the failure is only logged.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e2);
                }
                return;
            }
            case 1: {
                zze.zzk("BillingClientTesting", "Billing Override Service connected.");
                ((TestingBillingClient) this.owner).overrideService = zzau.zzc(iBinder);
                ((TestingBillingClient) this.owner).overrideState = 2;
                BaseBillingClient baseClient = (TestingBillingClient) this.owner;
                zzkd successEvent = BillingEvents.event(26);
                // Throws NullPointerException with this message if no event is built, before
                // anything is logged.
                Objects.requireNonNull(successEvent, "ApiSuccess should not be null");
                ((EventLogger) baseClient.eventLogger).log(successEvent);
                return;
            }
            case 2: {
                ServiceClient serviceClient = (ServiceClient) this.owner;
                serviceClient.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ConnectedRunnable connectedTask = new ConnectedRunnable(this, iBinder);
                // Posts a runnable to the handler instead of running the work on the binder
                // callback thread.
                serviceClient.handler().post(connectedTask);
                return;
            }
            default: {
                TaskServiceClient taskServiceClient = (TaskServiceClient) this.owner;
                taskServiceClient.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                TaskConnectedRunnable connectedTask = new TaskConnectedRunnable(this, iBinder);
                taskServiceClient.handler().post(connectedTask);
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            case 0:
                Checks.checkParameter(componentName, "name");
                ((MultiInstanceInvalidationClient) this.owner).service = null;
                return;
            case 1:
                zze.zzl("BillingClientTesting", "Billing Override Service disconnected.");
                ((TestingBillingClient) this.owner).overrideService = null;
                ((TestingBillingClient) this.owner).overrideState = 0;
                return;
            case 2: {
                ServiceClient serviceClient = (ServiceClient) this.owner;
                serviceClient.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // Disconnect work is posted to the same handler as connect work, so both run in
                // the order they were posted.
                DisconnectedRunnable disconnectedTask = new DisconnectedRunnable(this, 1);
                serviceClient.handler().post(disconnectedTask);
                return;
            }
            default: {
                TaskServiceClient taskServiceClient = (TaskServiceClient) this.owner;
                taskServiceClient.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                TaskDisconnectedRunnable disconnectedTask = new TaskDisconnectedRunnable(this, 1);
                taskServiceClient.handler().post(disconnectedTask);
                return;
            }
        }
    }

    /**
     * Builds a kind 0 connection, the form MultiInstanceInvalidationClient uses.
     */
    public MultiInstanceServiceConnection(MultiInstanceInvalidationClient multiInstanceInvalidationClient) {
        this.kind = 0;
        this.owner = multiInstanceInvalidationClient;
    }
}
