package app.generator

import java.util.NoSuchElementException

/**
 * Iterates over a [GeneratorSequence], keeping a single value buffer [GeneratorIterator.nextValue].
 */
class GeneratorIterator<T : Any>(
    private val generator: GeneratorSequence<T>
) : Iterator<T> {

    /**
     * Use states:
     * -2 == "initial value not computed yet"
     * -1 == "next value has to be computed"
     * 0 == "no next value, iteration finished"
     * 1 == "next value is ready in the buffer"
     */
    private var state = -2
    /**
     * Buffered value so the next element is computed only once per next() call
     */
    private var nextValue: T? = null

    private fun computeNext() {
        // The first call seeds the sequence with seed(); later calls pass the previous value to
        // successor().
        // nextValue is non-null here because state -1 is only set after a non-null value was
        // returned.
        nextValue = if (state == -2) generator.seed() else generator.successor(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // Keeps the returned value in nextValue, since the next computation derives its successor
        // from it.
        state = -1
        return result
    }

}
