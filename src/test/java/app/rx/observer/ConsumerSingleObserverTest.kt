/*
 * Checks ConsumerSingleObserver, which passes a success value or an error to one of two consumers
 * and holds the upstream Releasable given in onSubscribe. Every observer records into the shared
 * received list and counts disposals on one shared upstream, so the assertions see what all
 * observers of a test did. A consumer that throws must not escape the call; its failure has to
 * reach the thread's uncaught-exception handler instead.
 */
package app.rx.observer

import disposables.Releasable
import exceptions.CombinedException
import functions.ValueConsumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsumerSingleObserverTest {
    private val received = mutableListOf<Any?>()
    /**
     * Counts dispose calls, so a single release and a repeated release can be told apart.
     */
    private val upstream = object : Releasable {
        var disposed = 0
        override fun dispose() { disposed++ }
    }

    /**
     * onSubscribe is called here, so every observer starts out holding upstream; a test that needs
     * another success consumer passes its own.
     */
    private fun observer(onSuccess: ValueConsumer = ValueConsumer { received += it }) =
        ConsumerSingleObserver(onSuccess, ValueConsumer { received += it }).apply { onSubscribe(upstream) }

    @Test fun successAndErrorReachTheirConsumers() {
        observer().onSuccess("EUR")
        val error = IllegalStateException()
        val failed = observer()
        failed.onError(error)
        failed.dispose()
        assertEquals(listOf("EUR", error), received)
        // Disposing after onError leaves the count at 0: the test expects an observer that has
        // ended not to release upstream again.
        assertEquals(0, upstream.disposed)
    }

    @Test fun disposeReleasesUpstreamOnceAndRefusesASecondOne() {
        val observer = observer()
        val second = object : Releasable { var disposed = false; override fun dispose() { disposed = true } }
        // A second onSubscribe is refused by disposing the new Releasable at once, while the first
        // one stays held.
        observer.onSubscribe(second)
        assertTrue(second.disposed)
        observer.dispose()
        // The repeated dispose must do nothing, so the count stays at 1.
        observer.dispose()
        assertEquals(1, upstream.disposed)
    }

    @Test fun failingConsumerIsReportedNotThrown() {
        val reported = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        // The handler is swapped so reported failures can be collected; the finally block puts the
        // old one back for later tests.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> reported += e }
        try {
            val boom = IllegalArgumentException("boom")
            observer(ValueConsumer { throw boom }).onSuccess(1)
            assertSame(boom, reported.single())
            val error = IllegalStateException()
            ConsumerSingleObserver(ValueConsumer { }, ValueConsumer { throw boom }).onError(error)
            // When the error consumer throws, both failures are joined: the original error is the
            // cause and the consumer's failure is the only suppressed one.
            val combined = reported[1] as CombinedException
            assertSame(error, combined.cause)
            assertSame(boom, combined.suppressed.single())
        } finally {
            thread.uncaughtExceptionHandler = before
        }
    }
}
