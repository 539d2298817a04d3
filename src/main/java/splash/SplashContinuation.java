package splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.zentetec.currency.converter.ui.splash.SplashActivity;

public final class SplashContinuation extends ContinuationImpl {
    public SplashActivity activity;
    public int label;
    public Object result;
    public int resumeState;
    public final SplashActivity activity2;

    public SplashContinuation(SplashActivity activity, Continuation continuation) {
        super(continuation);
        this.activity2 = activity;
    }

    /**
     * Stores the resumed value and sets the sign bit of `resumeState`, then re-enters
     * updateLoadingProgress with this same continuation.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.activity2.updateLoadingProgress(this);
    }
}
