/*
 * Checks the default durations MotionTimings gives a plain View, and its short reads from a table
 * held in a ByteBuffer.
 */
package app.motion

import android.view.View
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MotionTimingsTest {
    @Test fun viewWithoutMotionThemeGetsDefaultTimings() {
        val timings = object : MotionTimings(View(RuntimeEnvironment.getApplication())) {}
        assertNotNull(timings.interpolator)
        assertEquals(300, timings.durationMedium)
        assertEquals(150, timings.durationShort)
        assertEquals(100, timings.durationQuick)
    }

    @Test fun bufferTableReadsShortsInsideItsSize() {
        val buffer = ByteBuffer.allocate(32)
        buffer.putInt(20, 8) // table at 20, its vtable 8 bytes before
        buffer.putShort(12, 6) // vtable size
        buffer.putShort(14, 77)
        val timings = object : MotionTimings() {}
        timings.setBuffer(20, buffer)
        // The three fields then hold the table position 20, the table start 20 − 8 = 12, and the
        // size 6 read there.
        assertEquals(20, timings.durationMedium)
        assertEquals(12, timings.durationShort)
        assertEquals(6, timings.durationQuick)
        // readShort(2) reads at 12 + 2 = 14, where 77 was put; offset 6 is not below the size 6,
        // so it gives 0.
        assertEquals(77, timings.readShort(2))
        assertEquals(0, timings.readShort(6))
    }
}
