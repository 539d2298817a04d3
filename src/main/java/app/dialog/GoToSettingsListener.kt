package app.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.network.NetworkReceiver

/**
 * Kind 1: the no-internet dialog's button, which opens the system's network settings.
 */
class GoToSettingsListener(val kind: Int, private val context: Context, val receiver: NetworkReceiver) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}
