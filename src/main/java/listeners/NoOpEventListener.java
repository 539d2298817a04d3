package listeners;

/** A listener that does nothing with what it receives. */
public final class NoOpEventListener implements EventListener {
    public final int kind;

    public NoOpEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void forwardTo(ListenerEvent event) {
    }
}
