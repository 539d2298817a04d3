/*
 * Taps each control of the uninstall screen and of its reason survey under Robolectric, and checks
 * the intent each one starts. next() clicks a view, then takes the earliest not-yet-read started
 * intent from the activity's shadow. Each assertion therefore sees only what that click started,
 * and a click that started nothing yields null, which the !! turns into a failure.
 */
package com.zentetec.currency.converter.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallActivity
import com.zentetec.currency.converter.ui.uninstall.UninstallReasonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallActivityTest {
    private fun next(activity: android.app.Activity, button: View): Intent {
        button.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test fun tryAndKeepOpenTheAppStillUninstallOpensTheSurvey() {
        val activity = Robolectric.buildActivity(UninstallActivity::class.java).setup().get()
        with(activity.binding) {
            // Four keep-the-app controls all lead back to MainActivity; only tvStillUninstall
            // opens the survey, after which the screen is finishing.
            for (keep in listOf(btnStart, btnStart2, btnDontUninstall, imgBack))
                assertEquals(MainActivity::class.java.name, next(activity, keep).component!!.className)
            assertEquals(UninstallReasonActivity::class.java.name, next(activity, tvStillUninstall).component!!.className)
        }
        assertTrue(activity.isFinishing)
    }

    @Test fun theSurveyPicksOneReasonUninstallsThisPackageOrKeepsTheApp() {
        val activity = Robolectric.buildActivity(UninstallReasonActivity::class.java).setup().get()
        with(activity.binding) {
            llReasonUninstall4.performClick()
            // Row 4 selects reason 4 and enables the free-text box. Picking row 2 disables the box
            // again, so here it is editable only for reason 4.
            assertEquals(4, activity.selectedReason)
            assertTrue(edtReasonUninstallOther.isEnabled)
            llReasonUninstall2.performClick()
            assertEquals(false, edtReasonUninstallOther.isEnabled)

            val uninstall = next(activity, tvUnInstallNow)
            // Uninstall now asks the system to remove this app's own package, through
            // ACTION_DELETE with a package: URI.
            assertEquals(Intent.ACTION_DELETE, uninstall.action)
            assertEquals(Uri.parse("package:" + activity.packageName), uninstall.data)

            for (keep in listOf(ivReasonUninstallBack, tvReasonUninstallCancel)) {
                val home = next(activity, keep)
                assertEquals(MainActivity::class.java.name, home.component!!.className)
                // Back and Cancel both return to MainActivity with FLAG_ACTIVITY_CLEAR_TASK set,
                // so the existing task is cleared.
                assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            }
        }
    }
}
