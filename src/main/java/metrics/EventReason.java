package metrics;

/** Why events were dropped. */
public enum EventReason {
    INVALID_PAYLOD
}
