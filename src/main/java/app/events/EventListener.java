package app.events;

/** Handles the events of one type. */
public interface EventListener {
}
