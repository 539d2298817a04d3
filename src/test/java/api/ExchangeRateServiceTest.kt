/*
 * Runs the singleton component's exchange-rate repository under Robolectric against a local
 * RatesServer started for each test. It checks what getLatest returns for a known base and for an
 * unknown one.
 */
package api

import app.hilt.SingletonComponentImpl
import com.zentetec.currency.converter.network.ExchangeRateRepository
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ratesserver.RatesServer
import java.nio.file.Paths

/**
 * The app's network code, the repository of the app's singleton component, against the stand-in
 * rate server (stubs/ratesserver, sample rates.csv).
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeRateServiceTest {
    private lateinit var server: RatesServer
    private lateinit var repository: ExchangeRateRepository

    @Before fun startServer() {
        server = RatesServer(Paths.get(RatesServer.DEFAULT_FILE)).start(0)
        // Points rates.base.url at this server before the repository is fetched from the
        // component; stopServer clears the property after each test.
        System.setProperty("rates.base.url", server.baseUrl())
        val singleton = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        repository = singleton.repositoryProvider.get() as ExchangeRateRepository
    }

    @After fun stopServer() {
        System.clearProperty("rates.base.url")
        server.stop()
    }

    @Test fun latestRatesAreReadForTheBase() = runBlocking {
        val latest = repository.getLatest("EUR")
        assertTrue(latest.success)
        assertEquals("EUR", latest.base)
        assertEquals(160, latest.rates!!.size)
        // The base against itself comes back as the string "1", not as a number.
        assertEquals("1", latest.rates!!["EUR"])
        // In the file, 1 USD = 0.866 EUR on its last date.
        assertEquals(1 / 0.866, latest.rates!!["USD"]!!.toDouble(), 1e-4)
    }

    @Test fun aRefusalIsReadAsSuccessFalse() = runBlocking {
        // XYZ is a base the server does not serve; the test expects a failed result with base and
        // rates left null, not an exception.
        val refused = repository.getLatest("XYZ")
        assertFalse(refused.success)
        assertNull(refused.base)
        assertNull(refused.rates)
    }
}
