package remoteservice;

import app.invalidation.MultiInstanceServiceConnection;

/**
 * Part of the Play in-app review/update client: on the client's thread, drops the service that
 * disconnected (kind 1).
 */
public final class DisconnectedRunnable implements Runnable {
    public final MultiInstanceServiceConnection connection;
    public final int kind;

    public DisconnectedRunnable(MultiInstanceServiceConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ServiceClient) connection.owner).service = null;
    }
}
