/*
 * Tests Room's multi-instance invalidation wiring on Robolectric. RateDb is a minimal in-memory
 * Room database with one Rate table, and RateCount is a live row count built on
 * InvalidationRegistry. MultiInstanceInvalidationClient links a database's tracker to a
 * MultiInstanceInvalidationService bound in-process. The tests carry an invalidation from one
 * client through the service to another and send a raw binder transaction to the callback stub.
 * They also watch the count react to an insert, check that compute failures release the computing
 * flag, and hand a binder to other client kinds through MultiInstanceServiceConnection.
 */
package app.invalidation

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.Observer
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.ExperimentalRoomApi
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationService
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import billing.TestingBillingClient
import events.EventLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteservice.ServiceClient
import remotetask.TaskServiceClient
import remoteservice.ServiceLogger
import java.io.IOException
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Gives Room just enough to open: a tracker over Rate, and an open delegate that creates Rate plus
 * a master table row carrying the identity hash "h".
 */
class RateDb : RoomDatabase() {
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(), HashMap(), "Rate")
    override fun clearAllTables() {}
    override fun createOpenDelegate() = object : RoomOpenDelegate(1, "h", "h") {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE Rate (code TEXT NOT NULL PRIMARY KEY)")
            connection.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            // The stored hash equals the delegate's "h", so Room accepts the database when it
            // opens.
            connection.execSQL("INSERT INTO room_master_table VALUES (42, 'h')")
        }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        // The tracker is started on the opening connection; RateCount below depends on it to learn
        // that Rate changed.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        // Validation always passes, so no schema check can stop the open.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }
}

/** Counts the rows of Rate; compute answers later, from another thread, as a suspending query would. */
class RateCount(db: RoomDatabase) : InvalidationRegistry(db, arrayOf("Rate")) {
    /**
     * When set, compute throws it before suspending.
     */
    var failure: Exception? = null
    /**
     * The continuation of the latest compute, kept so a test can resume it itself.
     */
    var pending: Continuation<Any?>? = null

    /**
     * Counts rows over a read-only connection without a transaction.
     */
    fun count() = performBlocking(database, true, false) { c ->
        c.prepare("SELECT COUNT(*) FROM Rate").use { it.step(); it.getLong(0) }
    }

    /**
     * When false, compute suspends and nothing resumes it except a test calling pending.
     */
    var answer = true

    override suspend fun compute(): Any? {
        failure?.let { throw it }
        return suspendCoroutine { continuation ->
            pending = continuation
            // Answering on a new thread makes compute suspend and finish later, off the caller's
            // thread.
            if (answer) thread { continuation.resume(count()) }
        }
    }
}

@OptIn(ExperimentalRoomApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiInstanceInvalidationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dbs = mutableListOf<RateDb>()

    /**
     * Each database is recorded so close() after each test shuts it; main-thread queries are
     * allowed because the inserts run on the test thread.
     */
    private fun db() = Room.inMemoryDatabaseBuilder(app) { RateDb() }.allowMainThreadQueries().build().also { dbs += it }

    @After fun close() = dbs.forEach { it.close() }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper each time so posted work runs.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun firstEmitted(client: MultiInstanceInvalidationClient): CompletableDeferred<Any?> {
        val received = CompletableDeferred<Any?>()
        // Unconfined starts collecting at once on this thread, so the collector is subscribed
        // before any invalidation is sent.
        CoroutineScope(Dispatchers.Unconfined).launch { received.complete(client.observers.first()) }
        return received
    }

    /**
     * Reaches the service's client-name map through its getter by reflection.
     */
    private fun names(service: MultiInstanceInvalidationService) =
        service.javaClass.getMethod("getClientNames\$room_runtime_release").invoke(service)

    /**
     * Waits at most five seconds for the deferred.
     */
    private fun <T> CompletableDeferred<T>.get() = runBlocking { withTimeout(5000) { await() } }

    @Test fun clientsRegisterWithTheServiceAndForwardInvalidations() {
        val service = MultiInstanceInvalidationService()
        val component = ComponentName(app, MultiInstanceInvalidationService::class.java)
        val intent = Intent().setComponent(component)
        // Robolectric returns the service's own binder to bindService for this intent, so the
        // clients talk to the real service in-process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        val a = MultiInstanceInvalidationClient(app, "rates.db", db().invalidationTracker)
        val b = MultiInstanceInvalidationClient(app, "rates.db", db().invalidationTracker)
        a.start(intent)
        b.start(intent)
        // Starting a again does not register it twice: the ids stay 1 and 2 and the map keeps two
        // entries.
        a.start(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), listOf(a.clientId, b.clientId))
        assertEquals(mapOf(1 to "rates.db", 2 to "rates.db"), names(service))

        // A local change in a reaches b through the service, and not a itself.
        val toA = firstEmitted(a)
        val toB = firstEmitted(b)
        // The observer gets a's local change, and the service passes it to b, registered under the
        // same name, but not back to a.
        a.observer.onInvalidated(setOf("Rate"))
        assertEquals(setOf("Rate"), toB.get())
        assertFalse(toA.isCompleted)

        // stop unbinds b and unregisters it, which removes id 2 from the service's map.
        b.stop()
        assertTrue(b.isUnbound.get())
        assertEquals(mapOf(1 to "rates.db"), names(service))
        // After a disconnect the client holds no service, and a further local change runs without
        // one and must not throw.
        a.connection.onServiceDisconnected(component)
        assertNull(a.service)
        a.observer.onInvalidated(setOf("Rate"))
    }

    @Test fun stubAnswersTheCallbackProtocol() {
        val client = MultiInstanceInvalidationClient(app, "rates.db", db().invalidationTracker)
        val reply = Parcel.obtain()
        // INTERFACE_TRANSACTION answers with the interface descriptor, as a binder stub does.
        assertTrue(client.stub.transact(Binder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0))
        assertEquals(IMultiInstanceInvalidationCallback.DESCRIPTOR, reply.readString())

        val received = firstEmitted(client)
        val data = Parcel.obtain()
        data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR)
        // Code 1 after the descriptor token is the onInvalidation call with a table array; the two
        // equal names arrive as a one-element set.
        data.writeStringArray(arrayOf("Rate", "Rate"))
        assertTrue(client.stub.transact(1, data, reply, 0))
        assertEquals(setOf("Rate"), received.get())
    }

    @Test fun liveCountFollowsTableChanges() {
        val db = db()
        val count = RateCount(db)
        val seen = mutableListOf<Any?>()
        // Observing forever makes the registry active, and it computes the first count, 0, by
        // itself.
        count.observeForever(Observer<Any?> { seen += it })
        await { seen == listOf(0L) }
        // A write transaction inserts a row; the tracker sees Rate change and the count is
        // computed again, giving 1.
        performBlocking(db, false, true) { c -> c.execSQL("INSERT INTO Rate VALUES ('EUR')") }
        await { seen == listOf(0L, 1L) }
        // Once the recompute is done, the computing flag is released.
        assertFalse(count.computing.get())
    }

    @Test fun computeFailuresAreWrappedAndReleaseTheFlag() {
        val count = RateCount(db())
        count.registeredObserver.set(true)
        count.failure = IOException("disk")
        // A failure thrown before any suspension comes out of runSuspend itself as a
        // RuntimeException with this message, and the flag is still cleared.
        val thrown = assertThrows(RuntimeException::class.java) {
            InvalidationRegistry.runSuspend(count, Continuation<Any?>(EmptyCoroutineContext) {})
            Unit
        }
        assertEquals("Exception while computing database live data.", thrown.message)
        assertFalse(count.computing.get())

        // A compute that suspends and then fails ends the same way, through the completion.
        count.failure = null
        count.answer = false
        // invalid is set so the run has something to compute; with answer false compute suspends,
        // so runSuspend returns COROUTINE_SUSPENDED while computing stays true.
        count.invalid.set(true)
        val result = CompletableDeferred<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { result.complete(it) }
        assertSame(COROUTINE_SUSPENDED, InvalidationRegistry.runSuspend(count, completion))
        assertTrue(count.computing.get())
        // Resuming the saved continuation with a failure ends the run through the completion: its
        // result is a failure whose cause is the IOException, and the flag is cleared.
        count.pending!!.resumeWith(Result.failure(IOException("disk")))
        assertTrue(result.get().exceptionOrNull()!!.cause is IOException)
        assertFalse(count.computing.get())
    }

    @Test fun otherConnectionsHandTheBinderToTheirOwner() {
        val binder = Binder()
        val component = ComponentName(app, "Billing")
        val events = mutableListOf<Any>()
        val billing = TestingBillingClient(EventLogger { events += it })
        // Kind 1 hands the binder to the billing client at once: its service wraps this binder,
        // its state becomes 2 and one event is logged. Disconnecting clears the service and sets
        // the state to 0.
        val billingConnection = MultiInstanceServiceConnection(1, billing)
        billingConnection.onServiceConnected(component, binder)
        assertSame(binder, billing.overrideService.asBinder())
        assertEquals(2, billing.overrideState)
        assertEquals(1, events.size)
        billingConnection.onServiceDisconnected(component)
        assertNull(billing.overrideService)
        assertEquals(0, billing.overrideState)

        // Kinds 2 and 3 post the binder through the client's main-thread handler, so the service
        // appears only after the looper is idled, and disconnecting clears it the same way.
        for (kind in listOf(2, 3)) {
            val client = if (kind == 2) ServiceClient(ServiceLogger("Review"), Handler(Looper.getMainLooper()))
                else TaskServiceClient(ServiceLogger("Update"), Handler(Looper.getMainLooper()))
            val connection = MultiInstanceServiceConnection(kind, client)
            connection.onServiceConnected(component, binder)
            assertNull(client.service)
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(binder, client.service)
            connection.onServiceDisconnected(component)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(client.service)
        }
    }
}
