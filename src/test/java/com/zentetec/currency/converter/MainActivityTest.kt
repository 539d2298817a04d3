/*
 * Checks MainActivity's bottom tabs and its back-press sequence of rate and exit dialogs. Before
 * each test the currency table is seeded with USD and CNY; after each one full-screen ads are
 * switched off again, because that setting lives in a shared singleton and would carry over to
 * later tests. launch builds and sets up the activity and then idles the main looper, so its first
 * fragment is in place.
 */
package com.zentetec.currency.converter

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import app.ads.nativead.CurrencyConvertFragment
import app.dialog.exit.ExitDialog
import app.dialog.rate.RateDialog
import app.review.fragment.SettingsFragment
import app.currency.data.CurrencyEntity
import app.ui.ChartFragment
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.zentetec.currency.converter.database.CurrenciesDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The tab content is whichever fragment currently sits in R.id.frameLayout.
     */
    private fun shown(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    // The splash seeds the currency table before any screen is reached; here USD and its fallback CNY
    @Before fun seedCurrencies() {
        val db = CurrenciesDatabase.create(RuntimeEnvironment.getApplication())
        // Both rows are unchecked and share a flag name; only their codes matter to the screens
        // under test.
        runBlocking { listOf("USD", "CNY").forEach { db.currencyDao().cacheCurrency(CurrencyEntity(it, it, "", "flag_us", false, "2024-01-01 00:00:00")) } }
        db.close()
    }

    @After fun adsOff() = Admob.getInstance().setLoadFullAds(false)

    @Test fun tabsSwapTheFragmentAndColourTheSelectedTab() {
        val activity = launch()
        assertTrue(shown(activity) is CurrencyConvertFragment)
        activity.binding.itemChart.performClick()
        idle()
        assertTrue(shown(activity) is ChartFragment)
        // The selected tab's label takes color_3C5489 and the other labels take item_unselected.
        assertEquals(activity.getColor(R.color.color_3C5489), activity.binding.tvChart.currentTextColor)
        assertEquals(activity.getColor(R.color.item_unselected), activity.binding.tvHome.currentTextColor)

        // Full-ads mode: the tab interstitial goes first, then the tab shows in the same place
        Admob.getInstance().setLoadFullAds(true)
        // Consent is granted so the ads path can go ahead; after idling, the tab still ends on
        // SettingsFragment.
        ConsentHelper.getInstance(activity).setUserConsent(true)
        activity.binding.itemSettings.performClick()
        idle()
        assertTrue(shown(activity) is SettingsFragment)
    }

    @Test fun backOffersTheRatingOnTheFirstAndThirdExitUntilRated() {
        var activity = launch()
        // First back press while not yet rated: the rate dialog opens, and cancel only closes it.
        activity.onBackPressed()
        val rate = ShadowDialog.getLatestDialog() as RateDialog
        rate.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(rate.isShowing)

        // The second back press brings the exit dialog, and its exit button finishes the activity.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as ExitDialog).findViewById<View>(R.id.tv_exit).performClick()
        assertTrue(activity.isFinishing)

        // The third back press, the first in a new activity, offers the rating again, so the count
        // outlives the activity.
        activity = launch()
        activity.onBackPressed()
        val again = ShadowDialog.getLatestDialog() as RateDialog
        // Two stars is a low rating, yet submitting still stores the rate flag, so the next back
        // press goes straight to the exit dialog.
        again.findViewById<RatingBar>(R.id.rating_bar).rating = 2f
        again.findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(activity.preferenceHelper.preferences.getBoolean("rate", false))
        activity.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is ExitDialog)
    }
}
