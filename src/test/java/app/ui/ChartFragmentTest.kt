/*
 * Exercises ChartFragment inside MainActivity: openChart stores USD as the last base, seeds three
 * currencies with USD and EUR checked, launches the activity and switches to the chart tab. The
 * tests then set the view model's LiveData by hand, click the range tabs and the swap button, and
 * read the fragment's fields, its bindings and the activity's loading overlay. Values are set on
 * the main thread, so the fragment's observers get them straight away and no idling is needed
 * after setting them.
 */
package app.ui

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.currency.data.CurrencyEntity
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline
import com.zentetec.currency.converter.network.model.Rate
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChartFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The flag name comes from the first two letters of the code, so USD gives flag_us and CNY
     * gives flag_cn, as the swap test expects.
     */
    private fun currency(code: String, checked: Boolean) =
        CurrencyEntity(code, code, "", "flag_" + code.take(2).lowercase(), checked, "2024-01-01 00:00:00")

    // Base USD; EUR is the only other checked currency.
    private fun openChart(): ChartFragment {
        val app = RuntimeEnvironment.getApplication()
        // The default shared preferences file is named after the package, so this write sets the
        // base the fragment picks up on start.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("pref_last_base", "USD").commit()
        // The rows are written and the handle closed before the activity starts and reads the
        // table.
        val db = CurrenciesDatabase.create(app)
        runBlocking { listOf(currency("USD", true), currency("EUR", true), currency("CNY", false)).forEach { db.currencyDao().cacheCurrency(it) } }
        db.close()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.binding.itemChart.performClick()
        idle()
        val chart = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ChartFragment
        // The currency table reaches the chart from Room's own thread
        repeat(100) { if (chart.baseCode == "") { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        return chart
    }

    /**
     * The loading overlay belongs to the activity's binding, not to the fragment's.
     */
    private fun loading(chart: ChartFragment) = (chart.activity as MainActivity).binding.layoutLoading.root.visibility

    /**
     * A week, a month and a year are 7, 30 and 365 days back from today, not calendar units.
     */
    @Test fun tabsSetARangeEndingTodayAWeekMonthOrYearLong() {
        val chart = openChart()
        val today = LocalDate.now()
        assertEquals(today.toString(), chart.toDate)
        assertEquals(today.minusDays(7).toString(), chart.fromDate)
        chart.binding.rlMonth.performClick()
        assertEquals(today.minusDays(30).toString(), chart.fromDate)
        // The selected range tab's label turns white.
        assertEquals(Color.WHITE, chart.binding.tvMonth.currentTextColor)
        chart.binding.rlYear.performClick()
        assertEquals(today.minusDays(365).toString(), chart.fromDate)
        // Changing the range starts a fetch, which the loading overlay shows until data arrives.
        assertEquals(View.VISIBLE, loading(chart))
    }

    @Test fun aTimelineBecomesPointsWithDayLabelsAndATapShowsItsRate() {
        val chart = openChart()
        chart.chartVM.timeLines.value = NetworkTimeline(true, listOf(
            Rate(1.25, "2024-03-01T00:00:00.000Z"), Rate(1.5, "2024-03-02T00:00:00.000Z")))
        val currencyChart = chart.binding.currencyChart
        val points = currencyChart.data.lineData.getDataSetByIndex(0).values
        // Each rate becomes one point, with its index as x and its rate as y, so the two rates
        // give (0, 1.25) and (1, 1.5).
        assertEquals(listOf(0f to 1.25f, 1f to 1.5f), points.map { it.x to it.y })
        // Labels are the month-day part of each rate's time; an x with no rate behind it, such as
        // 2, gets an empty label.
        assertEquals(listOf("03-01", "03-02", ""), listOf(0f, 1f, 2f).map { currencyChart.xAxis.valueFormatter.getFormattedValue(it) })
        assertEquals(View.GONE, loading(chart))

        // A tap at the right edge picks the last point: its rate shows in the header and the marker
        currencyChart.layout(0, 0, 300, 200)
        val time = SystemClock.uptimeMillis()
        currencyChart.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 290f, 100f, 0))
        assertEquals("1.5", chart.binding.tvRate.text.toString())
        assertEquals("1.5", (currencyChart.marker as CustomMarkerView).contentTextView.text.toString())
    }

    @Test fun destinationIsTheOtherCheckedCurrencyElseCnyForUsdAndSwapExchangesThem() {
        val chart = openChart()
        // EUR is the only other checked currency, so it becomes the destination.
        assertEquals("USD" to "EUR", chart.baseCode to chart.destinationCode)

        // Calling the handler directly with EUR unchecked leaves no other checked currency, so for
        // base USD the destination falls back to CNY.
        ExchangeCallbackHandler(chart, 0)(listOf(currency("USD", true), currency("EUR", false), currency("CNY", false)))
        assertEquals("USD" to "CNY", chart.baseCode to chart.destinationCode)

        chart.binding.btnSwap.performClick()
        // Swap exchanges the codes, the flags and the header texts together.
        assertEquals("CNY" to "USD", chart.baseCode to chart.destinationCode)
        assertEquals("flag_cn" to "flag_us", chart.baseFlag to chart.destinationFlag)
        assertEquals("CNY", chart.binding.tvBaseCode.text.toString())
        assertEquals("USD", chart.binding.tvDestinationCode.text.toString())
    }

    @Test fun aFailedFetchHidesTheLoadingViewAndLeavesNoRateOrPoints() {
        val chart = openChart()
        chart.binding.rlMonth.performClick()
        assertEquals(View.VISIBLE, loading(chart))
        // A latest-rates answer with success false still ends loading, and the rate header stays
        // at 0.
        chart.chartVM.latestRates.value = NetworkExchangeRates(false)
        assertEquals(View.GONE, loading(chart))
        assertEquals("0", chart.binding.tvRate.text.toString())

        chart.binding.rlYear.performClick()
        chart.chartVM.timeLines.value = NetworkTimeline(false)
        assertEquals(View.GONE, loading(chart))
        // A failed timeline leaves the first data set in place but without points.
        assertTrue(chart.binding.currencyChart.data.lineData.getDataSetByIndex(0).values.isEmpty())
    }
}
