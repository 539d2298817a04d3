package splash;

import com.zentetec.currency.converter.ui.splash.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that starts the two splash jobs.
 */
public final class SplashLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SplashActivity activity;

    public SplashLaunchCoroutine(SplashActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy made by create, which carries its own scope, so repeated
        // invocations share no state.
        SplashLaunchCoroutine coroutine = (SplashLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SplashActivity splashActivity = this.activity;
        SplashLaunchCoroutine coroutine = new SplashLaunchCoroutine(splashActivity, continuation);
        // Kept so that invokeSuspend launches its child jobs in the caller's scope.
        coroutine.scope = obj;
        return coroutine;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SplashActivity splashActivity = this.activity;
        // Start both splash jobs concurrently in the same scope
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLaunchFirstCoroutine(splashActivity, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLaunchSecondCoroutine(splashActivity, null));
        // Returns right after launching both jobs, without waiting for either of them.
        return Unit.INSTANCE;
    }
}
