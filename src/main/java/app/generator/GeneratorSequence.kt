package app.generator

/**
 * The values from the seed [c] on, each computed by [b] from the one before, until one is null.
 */
class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val successor: (T) -> T?,
) : Sequence<T> {
    fun c(): T? = seed()

    fun b(value: T): T? = successor(value)

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}
