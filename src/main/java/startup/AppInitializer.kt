package startup

import android.content.Context

/**
 * The app's start-up initializer: sets up AndroidX start-up for the application, on which the
 * libraries' own initializers run.
 */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        androidx.startup.AppInitializer.getInstance(context)
    }
}
