package remoteservice;

import android.os.IBinder;

import app.invalidation.MultiInstanceServiceConnection;

/**
 * Part of the Play in-app review/update client: on the client's thread, keeps the connected
 * service's binder.
 */
public final class ConnectedRunnable implements Runnable {
    public final MultiInstanceServiceConnection connection;
    public final IBinder binder;

    public ConnectedRunnable(MultiInstanceServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((ServiceClient) connection.owner).service = binder;
    }
}
