package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.c_2
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NoInternetDialogTest {
    private fun network(activity: Context, online: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Screens of earlier tests stay resumed: their "loadInternet" receivers sit in the static
    // LocalBroadcastManager and their dialog in c_2
    @Before fun fresh() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        c_2.j = false
        c_2.k = null
    }

    // The language screen as the splash opens it, its ad frame shown
    @Test fun showsOncePerLossAndClosesWhenBackOnline() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(LanguageActivity::class.java,
            Intent(app, LanguageActivity::class.java).putExtra("from_splash", true))
        val activity = controller.setup().get()
        // Resumed again without a stop, the screen still has one "loadInternet" receiver
        controller.pause().resume()
        val actions = LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(app)) as Map<*, *>
        assertEquals(1, (actions["loadInternet"] as List<*>).size)
        val adFrame = activity.binding.frAds
        assertSame(adFrame, c_2.l)

        network(activity, false)
        val dialog = c_2.k!!
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.tv_go_setting))
        assertEquals(FrameLayout.GONE, adFrame.visibility)
        network(activity, false)
        assertSame(dialog, c_2.k)

        // Back online: the dialog closes, the ad frame returns and the screen is built again
        network(activity, true)
        assertFalse(dialog.isShowing)
        assertFalse(c_2.j)
        assertEquals(FrameLayout.VISIBLE, adFrame.visibility)
        assertNotSame(activity, controller.get())
        assertSame(controller.get().binding.frAds, c_2.l)
        assertNull(c_2.k)

        network(controller.get(), false)
        assertNotSame(dialog, c_2.k)
        assertTrue(c_2.k!!.isShowing)
        // Off EventBus, whose sticky ad events later screens' tests post
        controller.pause().stop().destroy()
    }
}
