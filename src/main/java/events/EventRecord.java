package events;

import metrics.EventReason;

/** A count of dropped events for one log source, and why they were dropped. */
public final class EventRecord {
    public final String source;
    public final int count;
    public final EventReason reason;

    public EventRecord(String source, int count, EventReason reason) {
        this.source = source;
        this.count = count;
        this.reason = reason;
    }
}
