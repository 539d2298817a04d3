package com.zentetec.currency.converter.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallReasonActivity

/**
 * The survey's controls: 1 to 4 pick that reason, 5 starts the system's uninstall of this app, 0
 * (back) and 6 (cancel) keep the app and open its main screen in place of the uninstall screens.
 */
class UninstallReasonClickListener(private val activity: UninstallReasonActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            in 1..4 -> {
                activity.selectedReason = index
                activity.selectReason(index)
            }
            5 -> {
                // The app-open ad stays off while the system dialog covers this screen.
                activity.appResumeDisabled = true
                activity.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.packageName)))
            }
            else -> activity.startActivity(
                Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
