/*
 * Runs the currency-list screen under Robolectric against a database seeded with three currencies,
 * two of them marked checked, and checks three things: the search filter, the notice for an
 * already-checked currency, and what Done stores and returns. Each test calls open(), which writes
 * the rows through the DAO, closes the database, builds the activity and then pumps the main
 * looper until the activity's adapter is set. The adapter can still be null when setup() returns.
 * The last test reopens the database after the activity finishes and reads back the row the screen
 * wrote.
 */
package com.zentetec.currency.converter.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import app.currency.data.CurrencyEntity
import app.messaging.NotificationParams
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListCurrencyActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Casts each adapter item to CurrencyEntity and keeps only its code, so the assertions compare
     * plain strings; any other item type would throw ClassCastException.
     */
    private fun codes(items: List<*>) = items.map { (it as CurrencyEntity).currencyCode }

    // USD and EUR are on home already; JPY is not
    private fun open(): ListCurrencyActivity {
        // The database is seeded and closed before the activity is built, so the screen finds the
        // three rows when it loads.
        val db = CurrenciesDatabase.create(app)
        runBlocking {
            db.currencyDao().cacheCurrency(CurrencyEntity("USD", "US Dollar", "us", "flag_us", true, null))
            db.currencyDao().cacheCurrency(CurrencyEntity("EUR", "Euro", "eu", "flag_eu", true, null))
            db.currencyDao().cacheCurrency(CurrencyEntity("JPY", "Japanese Yen", "jp", "flag_jp", false, null))
        }
        db.close()
        val activity = Robolectric.buildActivity(ListCurrencyActivity::class.java).setup().get()
        // Up to 100 rounds of draining the main looper and sleeping 20 ms, about two seconds in
        // all. If the adapter never appears, the activity is returned anyway and the test fails at
        // the first adapter!! dereference.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.adapter != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    @Test fun searchKeepsTheCurrenciesWhoseCodeMatches() {
        val activity = open()
        // The full list holds every currency and the most-used list only the checked ones. Both
        // are sorted first because the tests do not rely on their order.
        assertEquals(listOf("EUR", "JPY", "USD"), codes(activity.adapter!!.items).sorted())
        assertEquals(listOf("EUR", "USD"), codes(activity.adapterMost!!.items).sorted())

        // The expected results show the filter matching codes without regard to case: "jp" keeps
        // JPY, while "yen", which occurs only in the name, keeps nothing.
        activity.binding.tvSearch.setText("jp")
        assertEquals(listOf("JPY"), codes(activity.adapter!!.items))
        assertEquals(emptyList<String>(), codes(activity.adapterMost!!.items))
        activity.binding.tvSearch.setText("yen")
        assertEquals(emptyList<String>(), codes(activity.adapter!!.items))
        activity.binding.tvSearch.setText("EU")
        assertEquals(listOf("EUR"), codes(activity.adapterMost!!.items))
        // Clearing the text brings back all three rows.
        activity.binding.tvSearch.setText("")
        assertEquals(3, activity.adapter!!.items.size)
    }

    // A currency already on home, tapped, shows the notice for three seconds
    @Test fun aHomeCurrencyTappedShowsTheNoticeForThreeSeconds() {
        val activity = open()
        // Position 0 of the checked list is USD or EUR, both already checked, so the tap raises
        // the notice instead of selecting a row.
        activity.binding.rcvListMostCurrency.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, activity.binding.tlToast.visibility)
        // Three seconds of fake clock on the main looper must be enough for the notice to be gone
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, activity.binding.tlToast.visibility)
    }

    @Test fun doneStoresTheTappedCurrencyCheckedWithTheDateAndReturnsItsCode() {
        // With no row tapped, Done cancels: there is no result intent and the activity still
        // finishes.
        val nothing = open()
        nothing.binding.btnDone.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nothing).resultCode)
        assertNull(shadowOf(nothing).resultIntent)
        assertTrue(nothing.isFinishing)

        val activity = open()
        // The row index is looked up by code because the adapter's order is not fixed by the test.
        val row = codes(activity.adapter!!.items).indexOf("JPY")
        activity.binding.rcvListCurrency.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        activity.binding.btnDone.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("JPY", shadowOf(activity).resultIntent.getStringExtra("CurrencyCode"))
        assertTrue(activity.isFinishing)

        // Written before the screen closed
        val db = CurrenciesDatabase.create(app)
        // The DAO is reached through NotificationParams cast to repository.AppRepository, and JPY
        // is picked out of the rows that loadCurrency returns.
        val jpy = runBlocking { (NotificationParams(db.currencyDao()) as repository.AppRepository).loadCurrency() }.first { it.currencyCode == "JPY" }
        db.close()
        assertTrue(jpy.checked)
        // checkedDate must begin with today's date in yyyy-MM-dd form. The first argument is the
        // failure message, so a mismatch prints the stored value.
        assertTrue(jpy.checkedDate!!, jpy.checkedDate!!.startsWith(SimpleDateFormat("yyyy-MM-dd").format(Date())))
    }
}
