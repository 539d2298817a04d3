package app.network

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import com.bumptech.glide.c_2

/**
 * The no-internet dialog closed: the next loss of network shows it again and the ad frame comes
 * back. Once online, "loadInternet" tells the screen in front to load again.
 */
class DialogDismissListener(private val context: Context) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        c_2.j = false
        c_2.l?.visibility = View.VISIBLE
        if (BaseActivity.isNetworkAvailable(context)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("loadInternet"))
        }
    }
}
