/*
 * Drives the splash screen under Robolectric from launch to the next screen. Before each test the
 * ConnectivityManager shadow reports a Wi-Fi network, so the splash sees the device as online.
 * Each test advances the main looper's clock with idle() and then answers what the splash asked
 * for: the notification permission request, the settings dialog after repeated refusals, or the
 * Uninstall shortcut. It then checks which activity the splash starts next. The refusal count is
 * kept in the default shared preferences under deny_notify. The full-ads flag is a global that the
 * last test switches back off in finally.
 */
package com.zentetec.currency.converter.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.language.LanguageActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        // Runs before every test, so every splash launch below sees a connected Wi-Fi network.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * One second of fake clock by default; the shortcut tests pass 3.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // Remote config, consent, the launch coroutines and the notification request: the answer
    // leads on through the splash ad to the language screen, opened from the splash.
    @Test
    fun splashLeadsThroughTheNotificationRequestToLanguage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // lastRequestedPermission holds the request code and permissions of the latest
        // requestPermissions call.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // While it waits, the loading label shows a percentage.
        assertTrue(splash.findViewById<TextView>(R.id.tvSplashLoading).text.contains("%"))

        // The grant is fed straight into the activity's callback with the original request code,
        // just as the system would deliver it.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // from_splash set to true puts the language screen into its splash entry mode.
        assertTrue(next.getBooleanExtra("from_splash", false))
        assertTrue(splash.isFinishing)
    }

    // Each refusal is counted; after more than two, a dialog offers the notification settings
    // instead, and coming back from them leads on.
    @Test
    fun refusalsAreCountedThenTheSettingsDialogShows() {
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // Starting from 2, one more refusal makes 3, more than two, so the next launch shows the
        // dialog instead of asking.
        prefs.edit().putInt("deny_notify", 2).apply()
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val request = shadowOf(first).lastRequestedPermission
        first.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(3, prefs.getInt("deny_notify", 0))

        ConsentHelper.getInstance(app).reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // getLatestDialog returns the dialog created most recently, here the settings offer.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnGoSetting).performClick()
        // The notification settings screen is started for a result. receiveResult then hands the
        // splash result code 0 with no data, which is how a return from settings reaches it.
        val settings = shadowOf(splash).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        shadowOf(splash).receiveResult(settings.intent, 0, null)
        idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    // The launcher's "Uninstall" shortcut opens the splash with shortcut_value: it goes to the
    // uninstall screen instead.
    @Test
    fun shortcutLaunchGoesToUninstall() {
        // The uninstall value in shortcut_value makes the splash route to the uninstall screen.
        val intent = Intent(app, SplashActivity::class.java).putExtra("shortcut_value", "uninstall")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Three seconds of clock pass before the uninstall screen is expected to have started.
        idle(3)
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull(next)
        assertEquals(UninstallActivity::class.java.name, next.component!!.className)
    }

    // In full-ads mode the splash publishes the launcher's "Uninstall" shortcut after 3 s; its
    // launch goes to the uninstall screen through the uninstall interstitial.
    @Test
    fun fullAdsModeShortcutGoesToUninstall() {
        Admob.getInstance().setLoadFullAds(true)
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            idle(3)
            // single() fails unless exactly one dynamic shortcut has been published.
            val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
            assertEquals("Uninstall", shortcut.shortLabel)
            // Launching with the shortcut's own intent checks that the published intent carries
            // what the splash needs to route to uninstall.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, shortcut.intent).setup().get()
            idle()
            assertEquals(UninstallActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            Admob.getInstance().setLoadFullAds(false)
        }
    }
}
