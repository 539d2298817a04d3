/*
 * Tests the currency picker: open seeds USD, EUR and GBP as checked rows, starts
 * CurrencyUnitActivity with the given extras and waits until its adapter exists, since the list is
 * filled from a database read off the main thread. result taps Done and returns the CurrencyCode
 * extra of the result intent. Each test saves a last base in the default shared preferences first,
 * or leaves it unset, and the screen shows it as the current currency.
 */
package com.zentetec.currency.converter.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.currency.data.CurrencyEntity
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CurrencyUnitActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is private access; the name is the app's default shared preferences file.
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)

    private fun open(intent: Intent): CurrencyUnitActivity {
        val db = CurrenciesDatabase.create(app)
        runBlocking {
            for ((code, region) in listOf("USD" to "us", "EUR" to "eu", "GBP" to "gb"))
                db.currencyDao().cacheCurrency(CurrencyEntity(code, code, region, "flag_$region", true, null))
        }
        db.close()
        val activity = Robolectric.buildActivity(CurrencyUnitActivity::class.java, intent).setup().get()
        // Up to 100 rounds of 20 ms while the adapter is null; the activity is returned either
        // way, and a later !! fails if the adapter never came.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.adapter != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    private fun result(activity: CurrencyUnitActivity): String? {
        activity.binding.btnDone.performClick()
        // Done must set RESULT_OK before the code is read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getStringExtra("CurrencyCode")
    }

    @Test fun doneReturnsTheTappedCurrency() {
        prefs.edit().putString("pref_last_base", "EUR").commit()
        // With fromHome set, the tapped row is both returned and stored as pref_choose_base.
        val activity = open(Intent(app, CurrencyUnitActivity::class.java).putExtra("fromHome", true))
        assertEquals("EUR", activity.binding.tvCode.text.toString())
        // The row is looked up in the adapter's list, so the test does not rely on the list's
        // order.
        val row = activity.adapter!!.currencies.indexOfFirst { it.currencyCode == "GBP" }
        activity.binding.rcvListCurrency.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertEquals("GBP", result(activity))
        assertEquals("GBP", prefs.getString("pref_choose_base", null))
    }

    @Test fun theCurrentBaseRowStaysWhileTheQueryIsPartOfItsCode() {
        prefs.edit().putString("pref_last_base", "USD").commit()
        val activity = open(Intent(app, CurrencyUnitActivity::class.java))
        // us is part of USD, so the current base row stays; eur is not, so it is hidden.
        activity.binding.edtSearchCurrent.setText("us")
        assertEquals(View.VISIBLE, activity.binding.layoutCurrencyUnitItem.visibility)
        activity.binding.edtSearchCurrent.setText("eur")
        assertEquals(View.GONE, activity.binding.layoutCurrencyUnitItem.visibility)
    }

    @Test fun withNoSavedBaseDoneReturnsUsdAndTheChartsDestinationPickerHidesTheCurrentOne() {
        // With key 2 the most-used section is hidden, and with no saved base Done returns USD.
        val activity = open(Intent(app, CurrencyUnitActivity::class.java).putExtra("key", 2))
        assertEquals(View.GONE, activity.binding.layoutMostUse.visibility)
        assertEquals("USD", result(activity))
    }
}
