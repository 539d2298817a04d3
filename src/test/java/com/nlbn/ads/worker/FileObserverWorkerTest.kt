/*
 * Tests FileObserverWorker and RecursiveFileObserver by reading the notifications held by
 * Robolectric's NotificationManager shadow, by their title extra. The worker is built by hand from
 * WorkerParameters with one executor, a factory that makes nothing and updaters that complete at
 * once, since only doWork and the observer are exercised. One test feeds events straight into an
 * observer; the other runs doWork on its own thread against a temporary external storage folder
 * and writes a real file until its notice appears.
 */
package com.nlbn.ads.worker

import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.FileObserver
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class FileObserverWorkerTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val executor = Executors.newSingleThreadExecutor()
    @Suppress("UNCHECKED_CAST")
    private val done = Futures.immediateVoidFuture() as ListenableFuture<Void>
    /**
     * lazy builds the worker on first use, after Robolectric has set up the application.
     */
    private val worker by lazy {
        FileObserverWorker(context, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, EmptyCoroutineContext, WorkManagerTaskExecutor(executor),
            object : WorkerFactory() { override fun createWorker(c: Context, n: String, p: WorkerParameters) = null },
            { _, _, _ -> done }, { _, _, _ -> done }))
    }

    /**
     * Titles come from the android.title extra, so a notification without a title maps to null.
     */
    private fun titles() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        .map { it.extras.getString("android.title") }

    @Test fun newDocumentsAndImagesAreNotifiedTempFilesAndOtherEventsAreNot() {
        val observer = RecursiveFileObserver("/sdcard", WorkerEventListener(worker))
        // A path inside a temp folder is skipped even for a CREATE of a PDF, and neither the
        // MODIFY nor the mp3 creation below raises a notice.
        observer.onEvent(FileObserver.CREATE, "/sdcard/Download/temp/a.pdf")
        observer.onEvent(FileObserver.MODIFY, "/sdcard/Download/b.pdf")
        observer.onEvent(FileObserver.CREATE, "/sdcard/Download/c.mp3")
        assertEquals(emptyList<String>(), titles())
        // The extension match ignores case, and the title keeps the file name as it was given.
        observer.onEvent(FileObserver.MOVED_TO, "/sdcard/Download/Report.PDF")
        assertEquals(listOf("Report.PDF"), titles())
        observer.onEvent(FileObserver.CREATE, "/sdcard/Pictures/photo.png")
        assertEquals(listOf("photo.png"), titles())
        // A screenshot gets its own notice, beside the new file's
        observer.onEvent(FileObserver.CREATE, "/sdcard/Pictures/Screenshots/Screenshot_1.png")
        assertEquals(setOf("photo.png", "Screenshot_1.png"), titles().toSet())
    }

    @Test fun workWatchesEveryFolderOfExternalStorage() {
        // Not under the build folder: the observer skips any path with "tmp", "temp" or "pending" in it.
        val storage = File(System.getProperty("user.home"), "external-storage-${UUID.randomUUID()}")
        File(storage, "Download/books").mkdirs()
        // The worker watches the external storage directory, so pointing it at this folder bounds
        // what is watched.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // doWork runs on its own thread and is ended by the interrupt below, after which join
        // waits for it.
        val run = Thread { worker.doWork() }
        run.start()
        val novel = File(Environment.getExternalStorageDirectory(), "Download/books/novel.pdf")
        val until = System.currentTimeMillis() + 10000
        // The file is made again until the watch, started on the worker's thread, reports it.
        while ("novel.pdf" !in titles() && System.currentTimeMillis() < until) {
            novel.delete()
            // observers becomes non-null once the watch is set up; the file is only written after
            // that, so its creation can be seen.
            if (worker.observer?.observers != null) novel.writeText("text")
            Thread.sleep(200)
        }
        run.interrupt()
        run.join()
        storage.deleteRecursively()
        // Monitoring Files is the worker's own notice for the watch, and novel.pdf sits two
        // folders deep, so nested folders are watched too.
        assertEquals(setOf("Monitoring Files", "novel.pdf"), titles().toSet())
        // After the interrupt the observer's watch list is released.
        assertNull(worker.observer.observers)
    }
}
