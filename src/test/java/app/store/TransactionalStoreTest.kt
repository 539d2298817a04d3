/*
 * Tests TransactionalStore over a real SQLite database opened through the framework open helper,
 * with a rate table made on first open. The store runs a block inside a transaction of the chosen
 * SQLiteTransactionType, committing when the block returns and rolling back when it throws. count
 * reads the table through usePrepared after each test body, outside any transaction.
 */
package app.store

import androidx.room.Transactor.SQLiteTransactionType
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionalStoreTest {
    /**
     * No database name is given in the configuration, so the helper opens an in-memory database,
     * fresh for each test instance.
     */
    private val database = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE rate (code TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
    ).writableDatabase
    private val store = TransactionalStore(StoreConnection(database))

    /**
     * step moves onto the single result row before getLong(0) reads the count.
     */
    private fun count() = runBlocking { store.usePrepared("SELECT count(*) FROM rate") { it.step(); it.getLong(0) } }

    @Test fun blockThatReturnsIsCommittedInEveryMode() = runBlocking {
        // There are three modes and DEFERRED inserts nothing, so exactly two rows are expected
        // after the loop.
        for (mode in SQLiteTransactionType.values()) {
            val open = store.runWithMode(mode) { scope ->
                if (mode != SQLiteTransactionType.DEFERRED) {
                    scope.connection.rawConnection().prepare("INSERT INTO rate VALUES ('EUR')").use { it.step() }
                }
                // Read inside the block, so the returned value is true only if the store reports
                // an open transaction while the block runs.
                store.inTransaction()
            }
            assertEquals(true, open)
        }
        // Once every block has returned, no transaction may stay open.
        assertFalse(store.inTransaction() as Boolean)
        assertEquals(2L, count())
    }

    @Test fun blockThatThrowsIsRolledBack() = runBlocking {
        try {
            store.withTransaction(SQLiteTransactionType.EXCLUSIVE) {
                store.usePrepared("INSERT INTO rate VALUES ('USD')") { it.step() }
                throw IllegalStateException("stop")
            }
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("stop", e.message)
        }
        // The insert ran inside the EXCLUSIVE transaction, so rolling it back leaves the table
        // empty.
        assertEquals(0L, count())
    }
}
