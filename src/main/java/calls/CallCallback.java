package calls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes the future when the call ends: kind 0 with the body of a successful response, any
 * other kind with the response itself.
 */
public final class CallCallback implements Callback {
    public final int kind;
    public final Object adapter;
    public final CallFuture future;

    public CallCallback(int kind, Object adapter, CallFuture future) {
        this.kind = kind;
        this.adapter = adapter;
        this.future = future;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind != 0) {
            future.complete(response);
        } else if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
    }
}
