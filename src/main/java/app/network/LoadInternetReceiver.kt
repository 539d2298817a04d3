package app.network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Kind 5: on the local "loadInternet" broadcast (the network is back) the activity is built again,
 * so whatever its screen loads from the network loads now.
 */
class LoadInternetReceiver(private val activity: Activity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.recreate()
    }
}
