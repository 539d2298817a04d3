package remotetask;

import app.invalidation.MultiInstanceServiceConnection;

/**
 * Part of the Play in-app update client: on the client's thread, drops the service that
 * disconnected (kind 1).
 */
public final class TaskDisconnectedRunnable implements Runnable {
    public final MultiInstanceServiceConnection connection;
    public final int kind;

    public TaskDisconnectedRunnable(MultiInstanceServiceConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((TaskServiceClient) connection.owner).service = null;
    }
}
