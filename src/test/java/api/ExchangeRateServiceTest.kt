package api

import com.google.gson.internal.bind.g_2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ratesserver.RatesServer
import java.nio.file.Paths

/** The app's network code against the stand-in rate server (stubs/ratesserver, sample rates.csv). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExchangeRateServiceTest {
    private lateinit var server: RatesServer
    private lateinit var repository: g_2

    @Before fun startServer() {
        server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)
        System.setProperty("rates.base.url", server.baseUrl())
        repository = g_2.create(RuntimeEnvironment.getApplication())
    }

    @After fun stopServer() {
        System.clearProperty("rates.base.url")
        server.stop()
    }

    @Test fun latestRatesAreCrossRatesForTheBase() = runBlocking {
        val latest = repository.getLatest("EUR")
        assertTrue(latest.success)
        assertEquals("EUR", latest.base)
        assertEquals(160, latest.rates!!.size)
        assertEquals("1", latest.rates!!["EUR"])
        // In the file, 1 USD = 0.866 EUR and 148.6 JPY on its last date.
        assertEquals(1 / 0.866, latest.rates!!["USD"]!!.toDouble(), 1e-4)
        assertEquals(148.6 / 0.866, latest.rates!!["JPY"]!!.toDouble(), 1e-2)
    }

    @Test fun timelineHasOneRatePerDay() = runBlocking {
        val timeline = repository.getTimeline("USD", "EUR", "2026-11-30", "2026-12-02")
        assertTrue(timeline.success)
        assertEquals(listOf("2026-11-30T00:00:00.000Z", "2026-12-01T00:00:00.000Z", "2026-12-02T00:00:00.000Z"),
            timeline.rates!!.map { it.time })
        // Between the file's dates the rate moves in a straight line; after the last one it holds.
        assertEquals(0.962 + (0.866 - 0.962) * 333 / 334, timeline.rates!![0].rate, 1e-5)
        assertEquals(0.866, timeline.rates!![1].rate, 1e-9)
        assertEquals(0.866, timeline.rates!![2].rate, 1e-9)
    }

    @Test fun unknownCurrencyOrBadDateGiveSuccessFalse() = runBlocking {
        assertFalse(repository.getLatest("XYZ").success)
        assertFalse(repository.getTimeline("USD", "XYZ", "2026-11-01", "2026-11-02").success)
        assertFalse(repository.getTimeline("USD", "EUR", "2026-11-31", "2026-12-02").success)
        assertFalse(repository.getTimeline("USD", "EUR", "2026-12-02", "2026-11-01").success)
    }
}
