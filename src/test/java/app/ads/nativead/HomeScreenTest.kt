package app.ads.nativead

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.data.PreferenceHelper
import app.currency.data.CurrencyEntity
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.runBlocking
import com.bumptech.glide.c_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ratesserver.RatesServer
import java.nio.file.Paths

/**
 * The home tab as a person uses it (MainActivity, the ads stand-in): keypad, conversion with the
 * stored or served rates, add and delete.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper(app).preferences()
    private val server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)

    // The no-internet dialog of an earlier test's screen (still resumed) is not this one's to reshow
    @Before fun noDialog() {
        c_2.j = false
        c_2.k = null
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("rates.base.url")
    }

    private fun until(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("not reached")
    }

    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    // Base USD (the default), EUR and GBP listed, JPY not
    private fun home(): CurrencyConvertFragment {
        System.setProperty("rates.base.url", server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as CurrencyConvertFragment
        runBlocking {
            for ((code, checked) in listOf("USD" to true, "EUR" to true, "GBP" to true, "JPY" to false)) {
                fragment.viewModel.repository.dao.cacheCurrency(CurrencyEntity(code, code, "xx", "", checked, null))
            }
        }
        until { fragment.adapter.itemCount == 2 }
        return fragment
    }

    private fun press(vararg keys: View) {
        keys.forEach { it.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(fragment: CurrencyConvertFragment) = fragment.adapter.currentList.map { it.convertCode to it.convertResult }

    // Offline, the rates stored for the same base are used: 12 × 3 = 36 USD, with two decimals
    @Test fun anExpressionIsConvertedWithTheStoredRatesOffline() {
        prefs.edit().putString("select_format_number", "2").putInt("select_type_number", 3).apply()
        prefs.edit().putString("pref_base_rate", "USD").putString("EUR", "0.9123").putString("GBP", "0.8").apply()
        offline()
        val home = home()
        val keys = home.binding
        press(keys.tvConvertNumber, keys.btn1, keys.btn2, keys.btnMultiply, keys.btn3)
        assertEquals("36", home.viewModel.amount.value)
        press(keys.btnOk)
        until { rows(home) == listOf("EUR" to 32.84, "GBP" to 28.8) }
    }

    // Online, the served rates are converted and stored for later offline use
    @Test fun servedRatesAreStored() {
        val home = home()
        until { prefs.getString("pref_base_rate", null) == "USD" }
        assertEquals(0.866, prefs.getString("EUR", null)!!.toDouble(), 1e-9)
    }

    // A trailing operator counts as × 1 (or + 0); an expression without a value leaves the amount;
    // each number takes its own decimal point
    @Test fun trailingOperatorInvalidExpressionAndDecimals() {
        offline()
        val home = home()
        val keys = home.binding
        press(keys.tvConvertNumber, keys.btn1, keys.btn2, keys.btnMultiply)
        assertEquals("12", home.viewModel.amount.value)
        press(keys.btnDivide, keys.btn0)
        assertEquals("12", home.viewModel.amount.value)
        press(keys.btnClear, keys.btn1, keys.btnDecimal, keys.btn5, keys.btnAdd, keys.btn2, keys.btnDecimal, keys.btn5)
        assertEquals("1.5 + 2.5", home.viewModel.expression.value)
        assertEquals("4", home.viewModel.amount.value)
    }

    // Right after the keypad opens, with nothing typed, "." and "%" start from a zero
    @Test fun pointAndPercentOnAnEmptyExpression() {
        offline()
        val home = home()
        val keys = home.binding
        press(keys.tvConvertNumber, keys.btnDecimal, keys.btn5)
        assertEquals("0.5", home.viewModel.expression.value)
        press(keys.btnOk, keys.tvConvertNumber, keys.btnPercent)
        assertEquals("0%", home.viewModel.expression.value)
    }

    // A home tab whose view is gone, then itself, keeps no observer, and an ad loaded later is dropped
    @Test fun aLeftHomeTabKeepsNoObserverAndDropsALateAd() {
        offline()
        val home = home()
        val fragments = home.parentFragmentManager
        fragments.beginTransaction().detach(home).commitNow()
        assertFalse(home.viewModel.expression.hasObservers())
        fragments.beginTransaction().remove(home).commitNow()
        assertFalse(home.okClicked.hasObservers())
        ScreenNativeCallback(home, 0).onNativeAdLoaded(NativeAd())
    }

    // The added currency comes first; Delete in its row dialog takes it off the list
    @Test fun addThenDeleteARow() {
        offline()
        val home = home()
        ActivityResultHandler(home, 1).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("CurrencyCode", "JPY")))
        until { home.adapter.currentList.map { it.convertCode } == listOf("JPY", "EUR", "GBP") }
        // In view: the screen's own scroll to the top is spent by a list change that comes first
        home.binding.recyclerView.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        home.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.frame_layout_constraint).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        until { home.adapter.currentList.map { it.convertCode } == listOf("EUR", "GBP") }
    }
}
