package license

import android.util.Log

/** Log of the expression parser's use-type confirmation messages. */
object LicenseLogger {
    @JvmStatic
    fun log(message: String) {
        Log.w("License", message)
    }
}
