package splash

import com.zentetec.currency.converter.ui.splash.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun SplashActivity.splashInit() {
    // Suspends until updateLoadingProgress returns; this step does no other startup work.
    updateLoadingProgress()
}

// The first job SplashLaunchCoroutine starts: the progress count.
class SplashLaunchFirstCoroutine(private val activity: SplashActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.splashInit()
}
