/*
 * Checks that an edit of preferences runs on a snapshot copy, that the completed flag stays unset
 * after a plain edit, and that MarkCompletedCoroutine sets it.
 */
package app.prefs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PreferencesCoroutinesTest {
    @Test fun editWorksOnACopyThatIsThenMarkedCompleted() = runBlocking {
        val stored = PreferenceMap(mutableMapOf("rate" to 1), true)
        val edit = PreferencesSnapshotCoroutine { it.preferencesMap["rate"] = 2 }
        val snapshot = edit.invoke(stored)
        // The stored map is left unchanged; only the snapshot holds 2.
        assertEquals(mapOf("rate" to 1), stored.preferencesMap)
        assertEquals(mapOf("rate" to 2), snapshot.preferencesMap)
        assertFalse(snapshot.completed.get())

        val done = MarkCompletedCoroutine { edit.invoke(it) }.invoke(stored) as PreferenceMap
        assertEquals(mapOf("rate" to 2), done.preferencesMap)
        assertTrue(done.completed.get())
    }

    @Test(expected = ClassCastException::class)
    fun otherPreferenceValuesAreRefused() {
        // This anonymous PreferenceValues is not a PreferenceMap, so invoke fails with a
        // ClassCastException.
        runBlocking { PreferencesSnapshotCoroutine { }.invoke(object : PreferenceValues {}) }
    }
}
