package splash;

import com.zentetec.currency.converter.ui.splash.SplashActivity;

import tb.o_2;

import xe.x_2;

/**
 * Coroutine body that starts the two splash jobs.
 */
public final class SplashLaunchCoroutine extends zb.h_2 implements hc.c_2 {
    public Object scope;
    public final SplashActivity activity;

    public SplashLaunchCoroutine(SplashActivity activity, xb.g_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy made by k, which carries its own scope, so repeated
        // invocations share no state.
        SplashLaunchCoroutine coroutine = (SplashLaunchCoroutine) k((x_2) obj, (xb.g_2) obj2);
        o_2 unit = o_2.a;
        coroutine.n(unit);
        return unit;
    }

    public final xb.g_2 k(Object obj, xb.g_2 continuation) {
        SplashActivity splashActivity = this.activity;
        SplashLaunchCoroutine coroutine = new SplashLaunchCoroutine(splashActivity, continuation);
        // Kept so that n launches its child jobs in the caller's scope.
        coroutine.scope = obj;
        return coroutine;
    }

    public final Object n(Object result) {
        yb.a_2 suspended = yb.a_2.COROUTINE_SUSPENDED;
        g6.f_2.k1(result);
        x_2 coroutineScope = (x_2) this.scope;
        SplashActivity splashActivity = this.activity;
        // Start both splash jobs concurrently in the same scope
        g6.f_2.I0(coroutineScope, null, new SplashLaunchFirstCoroutine(splashActivity, null), 3);
        g6.f_2.I0(coroutineScope, null, new SplashLaunchSecondCoroutine(splashActivity, null), 3);
        // Returns right after launching both jobs, without waiting for either of them.
        return o_2.a;
    }
}
