/*
 * Checks that the chart view model posts unsuccessful results when the rates server cannot be
 * reached. The test starts a local RatesServer and points the app at it through the rates.base.url
 * system property. It builds the view model from the generated singleton component's repository,
 * DAO and preferences providers, then stops the server before any request is made. await() pumps
 * the main looper until the LiveData holds a value. The @After clears the property so later tests
 * don't use the dead address.
 */
package com.zentetec.currency.converter.ui.chart

import android.os.Looper
import androidx.lifecycle.LiveData
import app.currency.data.CurrencyDao
import app.hilt.SingletonComponentImpl
import app.messaging.NotificationParams
import com.zentetec.currency.converter.network.ExchangeRateRepository
import com.zentetec.currency.converter.data.PreferenceHelper
import dagger.hilt.internal.GeneratedComponentManager
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ratesserver.RatesServer

/** What the chart's view model decides itself, with the repositories of the app's singleton component. */
@RunWith(RobolectricTestRunner::class)
class ChartViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After fun clear() {
        System.clearProperty("rates.base.url")
    }

    // The answers come back on OkHttp's threads and are posted to the main looper
    private fun <T> await(data: LiveData<T>): T {
        // Up to 200 rounds of 25 ms, about five seconds, before failing with an AssertionError.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing was posted")
    }

    @Test fun aFailedFetchPostsSuccessFalse() {
        // Port 0 lets the server take any free port, and baseUrl() reports the one it got.
        val down = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)
        System.setProperty("rates.base.url", down.baseUrl())
        val singleton = (app as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        // Made as the app's ActivitySwitchingProvider makes it
        val chart = ChartViewModel(singleton.repositoryProvider.get() as ExchangeRateRepository,
            NotificationParams(singleton.currencyDaoProvider.get() as CurrencyDao), singleton.preferenceHelperProvider.get() as PreferenceHelper)
        // With the server stopped, both requests below go to an address with nothing behind it and
        // fail.
        down.stop()
        chart.loadRates("USD")
        chart.fetchChartData("USD", "EUR", "2026-11-30", "2026-12-02")
        assertFalse(await(chart.latestRates).success)
        // A failed timeline leaves rates null and success false.
        assertNull(await(chart.timeLines).rates)
        assertFalse(chart.timeLines.value!!.success)
    }
}
