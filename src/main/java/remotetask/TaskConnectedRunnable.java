package remotetask;

import android.os.IBinder;

import app.invalidation.MultiInstanceServiceConnection;

/**
 * Part of the Play in-app update client: on the client's thread, keeps the connected service's
 * binder.
 */
public final class TaskConnectedRunnable implements Runnable {
    public final MultiInstanceServiceConnection connection;
    public final IBinder binder;

    public TaskConnectedRunnable(MultiInstanceServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((TaskServiceClient) connection.owner).service = binder;
    }
}
