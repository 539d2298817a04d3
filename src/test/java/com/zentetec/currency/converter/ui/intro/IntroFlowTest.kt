/*
 * Exercises the intro pager under Robolectric in two cases: the plain flow of four pages ending in
 * the start screen, and full-ads mode, where ad pages are inserted into the adapter. idle()
 * advances the main looper's clock by half a second, so page changes, posted work and load
 * callbacks get to run. The second test fakes a Wi-Fi connection through the ConnectivityManager
 * shadow and switches the global full-ads flag on. It turns the flag off again in finally, so
 * other tests start without it.
 */
package com.zentetec.currency.converter.ui.intro

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.nlbn.ads.util.Admob
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.startScreen.StartScreenActivity
import fieldintro.FieldNativeFullFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class IntroFlowTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    // Four intro pages, with Next on each: the last one's Next leads on to the start screen.
    @Test
    fun lastPageLeadsToTheStartScreen() {
        // use closes the ActivityController when the block ends, even if an assertion fails.
        Robolectric.buildActivity(IntroActivity::class.java).setup().use { controller ->
            val intro = controller.get()
            val pager = intro.findViewById<ViewPager2>(R.id.view_pager)
            assertEquals(4, pager.adapter!!.itemCount)
            // Jumps to index 3, the last page, without smooth scrolling, so a single idle is
            // enough.
            pager.setCurrentItem(3, false)
            idle()
            // ViewPager2's first child is its internal RecyclerView, and that view's first child
            // is taken as the page now shown.
            val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0)
            // The title must be the fourth entry of intro_titles, which confirms the pager really
            // reached the last page.
            assertEquals(intro.resources.getStringArray(R.array.intro_titles)[3], page.findViewById<TextView>(R.id.tvTitle).text)
            page.findViewById<View>(R.id.btnNext).performClick()
            idle()
            assertEquals(StartScreenActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        }
    }

    // In full-ads mode, online, a full-screen native ad page follows the second and the third
    // intro page; each asks for its ad through ScreenNativeCallback kind 2, which clears the request once the load fails.
    @Test
    fun fullAdsModeAddsTwoAdPages() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Capabilities with a Wi-Fi transport are attached to the active network, so connectivity
        // checks see the device as online.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        Admob.getInstance().setLoadFullAds(true)
        try {
            Robolectric.buildActivity(IntroActivity::class.java).setup().use { controller ->
                val adapter = controller.get().findViewById<ViewPager2>(R.id.view_pager).adapter as FragmentStateAdapter
                // Six items: indexes 2 and 4 are ad pages, which leaves the four intro pages at 0,
                // 1, 3 and 5.
                assertEquals(listOf(false, false, true, false, true, false), (0 until adapter.itemCount).map { adapter.createFragment(it) is FieldNativeFullFragment })
                // The fragment is attached on its own to android.R.id.content with commitNow, so
                // its view is created synchronously before the flag is read.
                val page = adapter.createFragment(2) as FieldNativeFullFragment
                controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
                assertTrue(page.adRequested)
                // Half a second of clock lets the load fail in this environment.
                idle()
                assertFalse(page.adRequested)
            }
        } finally {
            Admob.getInstance().setLoadFullAds(false)
        }
    }
}
