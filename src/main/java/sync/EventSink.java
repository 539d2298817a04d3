package sync;

/** A unit of work on the event store. */
public interface EventSink {
    Object execute();
}
