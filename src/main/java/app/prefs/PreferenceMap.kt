package app.prefs

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences held in [preferencesMap]; [completed] is set once an edit of them has finished.
 */
class PreferenceMap(val preferencesMap: MutableMap<String, Any>, completed: Boolean) : PreferenceValues {
    val completed = AtomicBoolean(completed)
}
