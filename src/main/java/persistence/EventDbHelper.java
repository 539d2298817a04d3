/*
 * Opens the event database at schema version 1. On first open it creates an events table and a
 * table of dropped-event counts; onUpgrade leaves existing tables as they are. joinIds builds
 * IN-clause text, and insertEvent adds one dropped-count row.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import events.EventRecord;

/** The event store's database: its events, and the counts of events dropped. */
public final class EventDbHelper extends SQLiteOpenHelper {
    public EventDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // "(1, 2, 3)": the ids for an IN clause.
    public static String joinIds(Iterable<?> ids) {
        StringBuilder joined = new StringBuilder("(");
        for (Object id : ids) {
            // The separator goes before every id except the first, and no ids gives "()".
            if (joined.length() > 1) {
                joined.append(", ");
            }
            // Long.parseLong lets only a number's text into the SQL, and a non-numeric id throws
            // NumberFormatException.
            joined.append(Long.parseLong(String.valueOf(id)));
        }
        return joined.append(')').toString();
    }

    public void insertEvent(EventRecord record) {
        ContentValues values = new ContentValues();
        values.put("log_source", record.source);
        // The reason is stored as its enum ordinal, so reordering the enum changes what stored
        // rows mean.
        values.put("reason", record.reason.ordinal());
        values.put("events_dropped_count", record.count);
        getWritableDatabase().insert("log_event_dropped", null, values);
    }
}
