package app.generator

/**
 * The values from [seed] on, each computed by [successor] from the one before, until one is null.
 */
class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Sequence<T> {
    fun seed(): T? = getInitialValue()

    fun successor(value: T): T? = getNextValue(value)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
