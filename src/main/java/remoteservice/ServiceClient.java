package remoteservice;

import android.os.Handler;
import android.os.IBinder;

/**
 * Part of the Play in-app review/update client: the client of the bound Play service. Its
 * connection hands the binder over on handler's thread; service is null while not connected.
 */
public class ServiceClient {
    public final ServiceLogger logger;
    private final Handler handler;
    public IBinder service;

    public ServiceClient(ServiceLogger logger, Handler handler) {
        this.logger = logger;
        this.handler = handler;
    }

    public final Handler handler() {
        return handler;
    }
}
