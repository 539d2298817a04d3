/*
 * Exposes one shared instance through INSTANCE and holds no state.
 */
package encoders;

/** Writes an EventRecord. */
public final class EventRecordEncoder {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();
}
