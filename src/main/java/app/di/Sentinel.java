package app.di;

import listeners.ListenerEvent;

/** Stands for a value not yet set; it supplies null. */
public final class Sentinel implements ListenerEvent {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
