package events;

import persistence.EventDbHelper;

/** The event store's work, on its database. */
public final class EventStoreTask {
    public final EventDbHelper dbHelper;

    public EventStoreTask(EventDbHelper db) {
        this.dbHelper = db;
    }
}
