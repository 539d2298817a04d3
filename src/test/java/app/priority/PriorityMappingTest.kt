/*
 * Checks that PriorityMapping turns each transport Priority into a fixed integer and back, and
 * that an integer it does not know is refused with an IllegalArgumentException carrying a set
 * message; Robolectric runs it with a plain Application, so the app's own Application class is not
 * started.
 */
package app.priority

import com.google.android.datatransport.Priority
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriorityMappingTest {
    @Test fun everyPriorityMapsToItsValueAndBack() {
        // Each pair is checked in both directions, so the mapping must be one-to-one over these
        // three codes.
        for ((priority, value) in listOf(Priority.DEFAULT to 0, Priority.VERY_LOW to 1, Priority.HIGHEST to 2)) {
            assertEquals(value, PriorityMapping.toValue(priority))
            assertEquals(priority, PriorityMapping.fromValue(value))
        }
    }

    @Test fun unknownValueThrows() {
        try {
            // 3 is the first value past the three mapped ones.
            PriorityMapping.fromValue(3)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Unknown Priority for value 3", e.message)
        }
    }
}
