/*
 * Checks that Options returns a stored option value or else the option's default, passes each
 * stored option to its updater when building a disk cache key, and rejects an empty key.
 */
package app.options

import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class OptionsTest {
    private val size = Option.of(100, "size")
    private val name = Option.of("none", "name")

    @Test fun valueIsTheStoredOneElseTheDefault() {
        val options = Options()
        options.values.put(size, 7)
        assertEquals(7, options.valueOf(size))
        assertEquals("none", options.valueOf(name))
        // An explicitly stored null wins over the default.
        options.values.put(name, null)
        assertNull(options.valueOf(name))
    }

    @Test fun digestTakesEachOptionThroughItsUpdater() {
        val seen = mutableListOf<Pair<String, Any?>>()
        // This updater gets the key bytes, the stored value and the digest, and adds only the key
        // to the digest.
        val recorded = Option("scale", 1f, ByteUpdater { key, value, digest ->
            seen += String(key) to value
            digest.update(key)
        })
        val options = Options()
        options.values.put(recorded, 2f)
        options.values.put(size, 5)
        val digest = MessageDigest.getInstance("SHA-256")
        options.updateDiskCacheKey(digest)
        assertEquals(listOf<Pair<String, Any?>>("scale" to 2f), seen)
        // The default updater adds nothing, so only "scale" reached the digest.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("scale".toByteArray()), digest.digest())
        val keyBytes = recorded.cachedKeyBytes
        options.updateDiskCacheKey(MessageDigest.getInstance("SHA-256"))
        // The key bytes are built once and kept, so a second digest run reuses the same array.
        assertSame(keyBytes, recorded.cachedKeyBytes)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyKeyIsRefused() {
        Option.of(1, "")
    }
}
