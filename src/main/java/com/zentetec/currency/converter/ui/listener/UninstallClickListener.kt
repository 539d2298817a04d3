package com.zentetec.currency.converter.ui.listener

import android.content.Intent
import android.view.View
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallReasonActivity

/**
 * The uninstall screen's buttons: 0 and 1 try the app, 2 (don't uninstall) and 3 (back) keep it,
 * each into the main screen; 4 goes on to the reason survey.
 */
class UninstallClickListener(private val activity: UninstallActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 4) {
            activity.startActivity(Intent(activity, UninstallReasonActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
