package app.common;

/** The one event type listeners subscribe to. */
public final class EventType {
}
