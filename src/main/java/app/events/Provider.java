package app.events;

/** Publishes events to their subscribers. */
public interface Provider {
}
