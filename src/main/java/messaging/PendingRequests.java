package messaging;

import java.util.HashMap;
import java.util.Map;

/** Requests in flight, by key; a finished one is removed under this object's lock. */
public final class PendingRequests {
    public final Map<String, Object> pending = new HashMap<>();
}
