package app.prefs

import java.util.Collections

class PreferencesSnapshotCoroutine(
    private val block: suspend (PreferenceMap) -> Unit,
) {
    suspend fun invoke(value: PreferenceValues): PreferenceMap {
        // Requires a PreferenceMap; any other PreferenceValues throws ClassCastException.
        // toMutableMap copies the entries, so the block never changes the input's map.
        val map = Collections.unmodifiableMap((value as PreferenceMap).preferencesMap).toMutableMap()
        // The block works on a mutable copy of the current preferences.
        val snapshot = PreferenceMap(map, false)
        block(snapshot)
        return snapshot
    }
}
