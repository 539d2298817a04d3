package app.language

import android.content.Context
import java.util.Locale

/**
 * The app's language: the code chosen on the language screen ("en", "zh-rCN"...), kept apart from
 * the settings, and applied to a context's resources.
 */
object LocaleHelper {
    private const val PREFS = "language"
    private const val KEY = "language_code"

    // "" while no language was chosen.
    @JvmStatic
    fun getSavedLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "") ?: ""

    @JvmStatic
    fun saveLanguageCode(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply()
    }

    // A code with a region is written as the resource folders write it: "pt-rBR".
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        if (language.isEmpty()) return
        val parts = language.split("-r")
        val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
