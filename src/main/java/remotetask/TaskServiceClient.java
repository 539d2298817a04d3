package remotetask;

import android.os.Handler;

import remoteservice.ServiceClient;
import remoteservice.ServiceLogger;

/**
 * Part of the Play in-app update client: the client of the bound Play update service, served by
 * the connection's last kind.
 */
public class TaskServiceClient extends ServiceClient {
    public TaskServiceClient(ServiceLogger logger, Handler handler) {
        super(logger, handler);
    }
}
