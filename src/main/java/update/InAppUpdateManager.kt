package update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The Play store's in-app update for one screen (host): its update manager, and the request code
 * under which the screen gets the update flow's result.
 */
class InAppUpdateManager(val host: Host, val requestCode: Int) : InstallStateUpdatedListener {
    class Host(val activity: Activity)

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(host.activity)

    // The install's progress is the store's to show.
    override fun onStateUpdate(state: InstallState) {
    }
}

// The update info the host asked for on resume; the store here offers no flow to resume.
class UpdateInfoCallback(private val manager: InAppUpdateManager, private val kind: Int) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
    }
}
