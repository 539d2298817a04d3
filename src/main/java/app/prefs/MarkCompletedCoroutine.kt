/*
 * Runs the wrapped block, then marks its returned preference map completed and returns it.
 */
package app.prefs

class MarkCompletedCoroutine(
    private val block: suspend (PreferenceValues) -> PreferenceValues,
) {
    suspend fun invoke(value: PreferenceValues): PreferenceValues {
        val result = block(value)
        (result as PreferenceMap).completed.set(true)
        return result
    }
}
