package app.prefs

/**
 * A set of stored preferences.
 */
interface PreferenceValues
