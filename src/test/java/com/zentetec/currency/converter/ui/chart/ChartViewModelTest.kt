package com.zentetec.currency.converter.ui.chart

import android.os.Looper
import androidx.lifecycle.LiveData
import app.messaging.NotificationParams
import com.google.gson.internal.bind.g_2
import com.zentetec.currency.converter.data.PreferenceHelper
import com.zentetec.currency.converter.database.CurrenciesDatabase
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ratesserver.RatesServer

/** The chart's fetches against the stand-in rate server (stubs/ratesserver, sample rates.csv). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChartViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)

    @After fun stopServer() = server.stop()

    private fun viewModel(baseUrl: String): ChartViewModel {
        System.setProperty("rates.base.url", baseUrl)
        try {
            return ChartViewModel(g_2.create(app), NotificationParams(CurrenciesDatabase.create(app).currencyDao()), PreferenceHelper(app))
        } finally {
            System.clearProperty("rates.base.url")
        }
    }

    // The answers come back on OkHttp's threads and are posted to the main looper
    private fun <T> await(data: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing was posted")
    }

    @Test fun ratesAndTimelineComeFromTheServer() {
        val chart = viewModel(server.baseUrl())
        chart.loadRates("USD")
        // In the file, 1 USD = 0.866 EUR on its last date
        assertEquals(0.866, await(chart.errorState).rates!!["EUR"]!!.toDouble(), 1e-9)
        chart.fetchChartData("USD", "EUR", "2026-11-30", "2026-12-02")
        assertEquals(listOf("2026-11-30T00:00:00.000Z", "2026-12-01T00:00:00.000Z", "2026-12-02T00:00:00.000Z"),
            await(chart.timeLines).rates!!.map { it.time })
    }

    @Test fun aFailedFetchPostsSuccessFalse() {
        val down = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)
        val chart = viewModel(down.baseUrl())
        down.stop()
        chart.loadRates("USD")
        chart.fetchChartData("USD", "EUR", "2026-11-30", "2026-12-02")
        assertFalse(await(chart.errorState).success)
        assertNull(await(chart.timeLines).rates)
        assertFalse(chart.timeLines.value!!.success)
    }
}
