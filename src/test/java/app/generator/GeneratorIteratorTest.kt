/*
 * Checks GeneratorSequence built from a seed function and a successor function: values start at
 * the seed, and each next one comes from the last until the successor gives null. In the doubling
 * case 1 gives 2 and 2 gives 4; 4 is not below 4, so null ends the list at three values.
 */
package app.generator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class GeneratorIteratorTest {
    @Test fun valuesRunFromSeedThroughSuccessorsUntilNull() {
        val doubling = GeneratorSequence({ 1 }, { if (it < 4) it * 2 else null })
        assertEquals(listOf(1, 2, 4), doubling.toList())
    }

    @Test(expected = NoSuchElementException::class)
    fun nullSeedGivesNothing() {
        // A null seed leaves the iterator empty, so hasNext is false and next throws the
        // NoSuchElementException the test expects.
        val iterator = GeneratorIterator(GeneratorSequence<Int>({ null }, { it }))
        assertFalse(iterator.hasNext())
        iterator.next()
    }
}
