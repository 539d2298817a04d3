/*
 * Starts the app the way the launcher would, from the manifest's Application and launch intent,
 * and checks that the splash screen comes up. After half a second of looper time the splash must
 * have its injected preference helper and show its progress bar and a loading text with a percent
 * sign.
 */
package com.zentetec.currency.converter

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zentetec.currency.converter.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // As Android starts it: the manifest's Application, then the launcher activity, injected and
    // showing the splash layout.
    @Test fun launcherStartsTheSplashThroughTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        // Application here is the app's own class in this package, not android.app.Application.
        assertTrue(app is Application)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        // The activity class is taken from the launch intent by name, so the test follows whatever
        // the manifest names as launcher.
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className)
            .asSubclass(Activity::class.java), intent).setup().get() as SplashActivity
        // idleFor moves the main looper's clock forward 500 ms, so delayed main-thread work due by
        // then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNotNull(splash.preferenceHelper)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.lpiSplashProgress).visibility)
        assertTrue(splash.findViewById<android.widget.TextView>(R.id.tvSplashLoading).text.contains("%"))
    }
}
