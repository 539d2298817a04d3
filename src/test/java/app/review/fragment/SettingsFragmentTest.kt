/*
 * Drives the settings tab under Robolectric: each test launches MainActivity, taps the settings
 * tab item and takes the SettingsFragment out of the frame layout, then clicks its rows and checks
 * stored preferences, view states and started intents. The main looper is idled after the launch
 * and after each tab switch, since the fragment transaction and any posted work only run then. The
 * number-format picker, the rate dialog and the language, policy and share rows are covered.
 */
package app.review.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import app.dialog.rate.RateDialog
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a fresh activity on each call, so every call returns a new fragment; the cast fails
     * if the tab click did not leave a SettingsFragment in R.id.frameLayout.
     */
    private fun openSettings(): SettingsFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.binding.itemSettings.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as SettingsFragment
    }

    @Test fun theFormatChoiceWritesItsSampleAndTheHomeDecimals() {
        val settings = openSettings()
        settings.binding.ctrDisplayNumber.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks the third item (position 2), which the test expects to store the sample 0.00
        // under select_format_number and type 3 under select_type_number, so the list position and
        // the stored type differ by one.
        list.performItemClick(list.adapter.getView(2, null, list), 2, 2)
        val prefs = settings.preferenceHelper.preferences()
        assertEquals("0.00", prefs.getString("select_format_number", null))
        assertEquals(3, prefs.getInt("select_type_number", 0))
        assertEquals("0.00", settings.binding.tvItemFormat.text.toString())

        // Left for the home tab, the settings tab keeps no observer
        (settings.requireActivity() as MainActivity).binding.itemHome.performClick()
        idle()
        assertFalse(settings.viewModel.settingLiveData.hasObservers())
    }

    @Test fun ratingThroughTheReviewHidesTheRateRowForGood() {
        val settings = openSettings()
        settings.binding.ctrRate.performClick()
        val dialog = ShadowDialog.getLatestDialog() as RateDialog
        // Five stars is taken as a good rating: after submit the rate flag is stored, the rate row
        // is hidden and the dialog closes.
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        idle()
        assertTrue(settings.preferenceHelper.preferences().getBoolean("rate", false))
        assertEquals(View.GONE, settings.binding.ctrRate.visibility)
        assertFalse(dialog.isShowing)

        // A new activity and fragment still hide the row, so the hiding comes from the stored flag
        // and not from the earlier fragment's state.
        assertEquals(View.GONE, openSettings().binding.ctrRate.visibility)
    }

    @Test fun languagePolicyAndShareRowsStartTheirIntents() {
        val settings = openSettings()
        val activity = shadowOf(settings.requireActivity())
        settings.binding.ctrLanguage.performClick()
        // nextStartedActivity hands out started intents in order, so each row's intent is read
        // right after its own click.
        assertEquals(LanguageActivity::class.java.name, activity.nextStartedActivity.component!!.className)

        settings.binding.ctrPolicy.performClick()
        val policy = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals(settings.getString(R.string.policy_url), policy.dataString)

        settings.binding.ctrShare.performClick()
        // The share row starts a chooser, whose wrapped EXTRA_INTENT is the ACTION_SEND carrying
        // the app name as its text.
        val share = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(settings.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
