package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import common.Checks;

/**
 * Binder object handed to the invalidation service so that other processes can call back here with
 * table names invalidated elsewhere. Incoming transactions are routed to invalidateTables, which
 * hands the work to the client's coroutine scope.
 */
public final class MultiInstanceInvalidationStub extends Binder implements InvalidationService {

    public final MultiInstanceInvalidationClient tracker;

    public MultiInstanceInvalidationStub(MultiInstanceInvalidationClient multiInstanceInvalidationClient) {
        this.tracker = multiInstanceInvalidationClient;
        attachInterface(this, InvalidationService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void invalidateTables(String[] tables) {
        Checks.checkParameter(tables, "tables");
        MultiInstanceInvalidationClient multiInstanceInvalidationClient = this.tracker;
        // Launches the invalidation work on the client's scope instead of doing it on the calling
        // binder thread.
        Checks.launch(multiInstanceInvalidationClient.scope, null, new RemoteInvalidationTask(tables, multiInstanceInvalidationClient, null), 3);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String str = InvalidationService.DESCRIPTOR;
        // Checks the interface descriptor only for user transaction codes 1 through 0xFFFFFF and
        // throws SecurityException when the caller used another descriptor.
        if (1 <= code && code < 16777216) {
            data.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply is the descriptor string.
        if (code == 1598968902) {
            reply.writeString(str);
            return true;
        } else if (code != 1) {
            // Any code other than 1 goes to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        } else {
            // Code 1 carries the array of table names.
            invalidateTables(data.createStringArray());
            return true;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
