package listeners;

/** Supplies a value. */
public interface ListenerEvent {
    Object get();
}
