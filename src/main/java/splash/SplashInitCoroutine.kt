package splash

import com.zentetec.currency.converter.ui.splash.SplashActivity

suspend fun SplashActivity.splashInit() {
    // Suspends until runProgressLoop returns; this step does no other startup work.
    runProgressLoop()
}
