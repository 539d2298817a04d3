package splash;

import com.zentetec.currency.converter.ui.splash.SplashActivity;

public final class SplashContinuation extends zb.c_2 {
    public SplashActivity activity;
    public int label;
    public Object result;
    public int resumeState;
    public final SplashActivity activity2;

    public SplashContinuation(SplashActivity activity, xb.g_2 continuation) {
        super(continuation);
        this.activity2 = activity;
    }

    /**
     * Stores the resumed value and sets the sign bit of `resumeState`, then re-enters
     * runProgressLoop with this same continuation.
     */
    public final Object n(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SplashActivity.runProgressLoop(this.activity2, this);
    }
}
