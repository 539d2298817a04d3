/*
 * Wraps a Retrofit call in a CompletableFuture, which a CallCallback completes.
 */
package calls;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * A call's future; cancelling it cancels the call.
 */
public final class CallFuture extends CompletableFuture {
    public final Call call;

    public CallFuture(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only a cancel with interruption reaches the call; cancel(false) leaves the request
        // running.
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
