package tasks;

import androidx.arch.core.executor.ArchTaskExecutor;

/**
 * Runs work on the main thread, through the architecture components' executor.
 */
public final class MainThreadExecutor {
    private static final MainThreadExecutor instance = new MainThreadExecutor();

    public static MainThreadExecutor getInstance() {
        return instance;
    }

    public boolean isMainThread() {
        return ArchTaskExecutor.getInstance().isMainThread();
    }

    public void postToMainThread(Runnable runnable) {
        ArchTaskExecutor.getInstance().postToMainThread(runnable);
    }
}
