package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer

/**
 * Runs the library start-up initializers that the app's own start needs: the process lifecycle
 * that the ad manager's resume ads follow.
 */
object AppInitializer {
    @JvmStatic
    fun init(context: Context) {
        androidx.startup.AppInitializer.getInstance(context)
            .initializeComponent(ProcessLifecycleInitializer::class.java)
    }
}
