/*
 * Checks the currency database layer on Robolectric. The tests cover five things: that each of the
 * three Room databases passes its own schema check, and that a Currency table with the wrong
 * columns is rejected. They also check that seeding from the splash model keeps an existing row,
 * that the live currency list follows a checked update after reopening, and that one currency can
 * be found by code. Each test opens its databases on the application context and closes them at
 * the end. The entity helper derives every field from the code, so expected rows can be rebuilt
 * for comparison.
 */
package app.currency.data

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.room.util.performBlocking
import app.db.CurrencyQueryFunction
import app.messaging.NotificationParams
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.database.curencyLatest.CurrencyLatestDatabase
import com.zentetec.currency.converter.database.currencyTimeLine.CurrencyTimeLineDatabase
import com.zentetec.currency.converter.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AppRepository
import splash.insertCurrencyIfAbsent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * For "USD" the region is "us" and the flag "flag_us"; the checked date is a fixed string, so
     * an entity rebuilt here equals the stored one.
     */
    private fun entity(code: String, checked: Boolean = false) =
        CurrencyEntity(code, "$code name", code.take(2).lowercase(), "flag_" + code.take(2).lowercase(), checked, "2026-01-01 10:00:00")

    /** Waits for the live data to hold a value that passes, running the main looper meanwhile. */
    private fun <T> LiveData<T>.await(passes: (T) -> Boolean): T {
        // An active observer is needed before the LiveData holds values; the empty one only keeps
        // it active.
        observeForever { }
        // At most 500 rounds of 10 ms, about five seconds, before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (passes(it)) return it }
            Thread.sleep(10)
        }
        // fail always throws; the following throw only satisfies the return type.
        fail("live data never passed: $value")
        throw AssertionError()
    }

    @Test fun opensEachDatabaseWithItsSchema() {
        val databases = listOf(
            CurrenciesDatabase.create(app),
            Room.databaseBuilder(app, CurrencyLatestDatabase::class.java, "latest.db").build(),
            Room.databaseBuilder(app, CurrencyTimeLineDatabase::class.java, "timeline.db").build(),
        )
        // The position in this list, 0 to 2, is handed to the helper along with the database it
        // validates, so the order of the list matters.
        for ((kind, db) in databases.withIndex()) {
            // The blocking call runs on the IO dispatcher, keeping it off the main thread, where
            // Room refuses queries unless they are allowed.
            runBlocking(Dispatchers.IO) { performBlocking(db, true, false) { connection ->
                // The tables it created pass its own schema check.
                val result = CurrencyOpenHelper(db, 1, "", "", kind).onValidateSchema(connection)
                assertTrue(result.expectedFoundMsg, result.isValid)
            } }
            db.close()
        }
    }

    @Test fun schemaValidationCatchesAWrongTable() {
        // A database file left by something else: version 1, no Room master table, Currency
        // without its region, flag, checked and checkedDate columns.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("currencies.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE Currency (code TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL)")
            it.version = 1
        }
        val db = CurrenciesDatabase.create(app)
        try {
            // Room opens the file only on first use, so the mismatch surfaces at this first query.
            runBlocking { db.currencyDao().hasCurrencyCache("USD") }
            fail("a wrong Currency table was accepted")
        } catch (e: IllegalStateException) {
            // Room's message names the table with its entity class and lists what it found.
            assertTrue(e.message, e.message!!.contains("Currency(com.zentetec.currency.converter.database.CurrencyEntity)"))
            assertTrue(e.message, e.message!!.contains("Found:"))
        }
        db.close()
    }

    @Test fun splashSeedsEachCurrencyOnce() {
        val db = CurrenciesDatabase.create(app)
        val repository = NotificationParams(db.currencyDao())
        val splash = SplashViewModel(repository)
        runBlocking {
            splash.insertCurrencyIfAbsent(entity("USD"))
            splash.insertCurrencyIfAbsent(entity("EUR"))
            repository.updateCurrency("USD", true)
            // A second launch finds USD and leaves the user's choice alone.
            splash.insertCurrencyIfAbsent(entity("USD"))
            // hasCurrencyCache counts rows with the code: 1 for USD despite two inserts, and 0 for
            // JPY, which was never inserted.
            assertEquals(1, repository.dao.hasCurrencyCache("USD"))
            assertEquals(0, repository.dao.hasCurrencyCache("JPY"))
            // Rows come back sorted by code, here and in the live list below, and USD keeps the
            // checked flag set before the second insert.
            assertEquals(listOf(entity("EUR"), entity("USD", checked = true)), repository.loadCurrency())
        }
        db.close()
    }

    @Test fun liveListFollowsCheckedUpdatesAfterReopening() {
        // The first open writes two rows and closes, so the open below reads an existing file.
        CurrenciesDatabase.create(app).apply {
            runBlocking { currencyDao().cacheCurrency(entity("JPY")); currencyDao().cacheCurrency(entity("CHF")) }
            close()
        }
        // Opened a second time, as on every later launch of the app.
        val db = CurrenciesDatabase.create(app)
        val repository: AppRepository = NotificationParams(db.currencyDao())
        // This LiveData refreshes when the table changes, which is why the second await sees the
        // checked flag without running a new query.
        val live = repository.createCurrencyQuery()
        assertEquals(listOf("CHF", "JPY"), live.await { it.size == 2 }.map { it.currencyCode })
        runBlocking { repository.updateCurrency("JPY", true) }
        // JPY comes second by code, so the wait is for its flag; CHF stays unchecked.
        assertEquals(listOf(false, true), live.await { it[1].checked }.map { it.checked })
        db.close()
    }

    @Test fun findsOneCurrencyByCode() {
        val db = CurrenciesDatabase.create(app)
        runBlocking { db.currencyDao().cacheCurrency(entity("GBP")) }
        // The repository's value is cast to CurrencyDaoImpl to reach the database it holds.
        val dao = (NotificationParams(db.currencyDao()).value as CurrencyDaoImpl)
        runBlocking(Dispatchers.IO) {
            // Here a CurrencyQueryFunction built with a code is the block run on the connection:
            // GBP returns the stored entity, and an unknown code returns null.
            assertEquals(entity("GBP"), performBlocking(dao.database, true, false, CurrencyQueryFunction("GBP", 2)))
            assertNull(performBlocking(dao.database, true, false, CurrencyQueryFunction("XXX", 2)))
        }
        db.close()
    }
}
