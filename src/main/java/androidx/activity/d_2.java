package androidx.activity;

import app.invalidation.InvalidationRegistry;

/**
 * A task run on the main thread; kind 12 tells an InvalidationRegistry that its tables changed.
 */
public final class d_2 implements Runnable {
    public final InvalidationRegistry owner;
    public final int kind;

    public d_2(InvalidationRegistry owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.invalidated();
    }
}
