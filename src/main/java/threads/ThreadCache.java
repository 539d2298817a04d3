package threads;

/** The main thread, looked up once by the first caller. */
public final class ThreadCache {
    public static Thread mainThread;
}
