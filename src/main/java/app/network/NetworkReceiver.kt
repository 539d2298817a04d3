/*
 * Listens for connectivity broadcasts, judges whether a Wi-Fi, cellular or Ethernet network is
 * active, and either dismisses or shows a non-cancelable no-internet dialog. The dialog and a flag
 * that blocks a second one live in static fields of c_2. onReceive reads these fields, and
 * showNoInternetDialog writes them.
 */
package app.network

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.GoToSettingsListener
import com.bumptech.glide.c_2
import com.zentetec.currency.converter.R
import androidx.viewbinding.ViewBindings

class NetworkReceiver : BroadcastReceiver() {

    lateinit var activity: Activity

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            var isConnected = false
            // On API 29 and later, a connection counts only if the active network has a Wi-Fi,
            // cellular or Ethernet transport. A null network or null capabilities gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                val wifi = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                val mobile = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                val ethernet = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                isConnected = wifi || mobile || ethernet
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                isConnected = networkInfo != null && networkInfo.isConnected
            }

            if (isConnected) {
                // Dismissal happens only when a dialog exists and is showing. A null c_2.k makes
                // this check false.
                if (c_2.k?.isShowing == true) {
                    Log.e("NetworkReceiver", "dismissaaa: " + c_2.j)
                    c_2.k?.dismiss()
                }
            } else {
                try {
                    // showNoInternetDialog sets c_2.j to true, so a repeated disconnect broadcast
                    // does not build a second dialog while it stays true.
                    if (!c_2.j) {
                        showNoInternetDialog(context)
                    }
                }
                catch (e: Exception) {
                    // If showing the dialog throws, such as the NullPointerException for a missing
                    // tv_go_setting view, the receiver unregisters itself. Any failure to
                    // unregister is ignored.
                    try {
                        context.unregisterReceiver(this)
                    }
                    catch (e: Exception) {

                    }
                }
            }
        }catch (e : NullPointerException){
            // Only NullPointerException is caught here, so other exception types escape onReceive.
            e.printStackTrace()
        }
    }

    fun showNoInternetDialog(context: Context) {
        c_2.l?.visibility = View.GONE
        // The flag is raised before inflation, so it stays true even if the view check below
        // throws.
        c_2.j = true
        c_2.k = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_check_internet, null, false)
        val tvGoSetting = ViewBindings.findChildViewById<TextView>(view, R.id.tv_go_setting)
        if (tvGoSetting == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_go_setting)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val root = view as LinearLayout
        c_2.k?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back presses and outside touches cannot close the dialog. It closes only through
            // dismiss, for example when a later broadcast reports connectivity.
            setCancelable(false)
        }
        c_2.k?.setOnDismissListener(DialogDismissListener(context))
        tvGoSetting.setOnClickListener(GoToSettingsListener(1, context, this))
        c_2.k?.show()
    }

    companion object {
        const val INITIAL_STATE = 0
   }
}
