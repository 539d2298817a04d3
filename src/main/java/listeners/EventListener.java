package listeners;

/** Receives a value's provider once it is available. */
public interface EventListener {
    void forwardTo(ListenerEvent event);
}
