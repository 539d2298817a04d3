package app.invalidation;

/**
 * A task run on the main thread; kind 12 tells an InvalidationRegistry that its tables changed.
 */
public final class RefreshTask implements Runnable {
    public final InvalidationRegistry owner;
    public final int kind;

    public RefreshTask(InvalidationRegistry owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.invalidated();
    }
}
