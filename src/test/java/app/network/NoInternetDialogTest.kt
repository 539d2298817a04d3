package app.network

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import com.bumptech.glide.c_2
import com.zentetec.currency.converter.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoInternetDialogTest {
    class Screen : BaseActivity<ViewBinding>() {
        var built = 0
        override fun initViews() { built++ }
        override fun createBinding(inflater: LayoutInflater): ViewBinding {
            val root = FrameLayout(this)
            return ViewBinding { root }
        }
    }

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

    @Test fun showsOncePerLossAndClosesWhenBackOnline() {
        val controller = Robolectric.buildActivity(Screen::class.java)
        val activity = controller.setup().get()
        val adFrame = FrameLayout(activity)
        c_2.l = adFrame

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
        assertEquals(1, controller.get().built)
        assertNotSame(activity, controller.get())
        assertNull(c_2.k)

        network(controller.get(), false)
        assertNotSame(dialog, c_2.k)
        assertTrue(c_2.k!!.isShowing)
    }
}
