package app.events;

/** Takes subscriptions to events. */
public interface ListenerEvent {
}
