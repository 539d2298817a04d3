package com.facebook.appevents;

import listeners.EventListener;
import listeners.ListenerEvent;

/** A listener that does nothing with what it receives. */
public final class c_2 implements EventListener {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void forwardTo(ListenerEvent event) {
    }
}
