/*
 * Covers the language picker under Robolectric in its two entry modes, chosen by the from_splash
 * extra: from the splash it leads to the intro, otherwise to the main screen. Tests tap rows by
 * their displayed name, press Done and check three results: the language saved in the default
 * shared preferences, the intent started, and for the intro, that its strings resolve in the
 * chosen language. Another test checks that a native ad announced ahead by a sticky EventBus event
 * is placed into the ad frame and that the event is removed. Shared ad settings changed by that
 * test are restored in finally.
 */
package com.zentetec.currency.converter.ui.language

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AdsConfig
import app.language.LocaleHelper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.ConsentHelper
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.intro.IntroActivity
import event.NativeAdEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LanguageFlowTest {
    /**
     * Getters rather than stored values, so each use reads the application current at that moment.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * setup() takes the activity through create, start, post-create, resume and visible; the
     * controller is returned so callers can close it with use.
     */
    private fun open(fromSplash: Boolean) = Robolectric.buildActivity(
        LanguageActivity::class.java, Intent(app, LanguageActivity::class.java).putExtra("from_splash", fromSplash)
    ).setup()

    private fun tapRow(activity: LanguageActivity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.lv_language)
        // The list is measured and laid out at 1080 by 8000 px so every language row gets a child
        // view. A row left off screen would not be a child, and first would throw
        // NoSuchElementException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtName).text == name }.performClick()
    }

    // From the splash, Done waits for a row; the chosen language is saved and the next screen,
    // the intro, shows in it.
    @Test
    fun chosenLanguageIsSavedAndTheNextScreenShowsInIt() {
        open(fromSplash = true).use { controller ->
            val activity = controller.get()
            val done = activity.findViewById<View>(R.id.btn_done)
            // When opened from the splash, Done starts disabled and only a row tap enables it.
            assertFalse(done.isEnabled)
            tapRow(activity, "Français")
            assertTrue(done.isEnabled)
            done.performClick()

            // The code and the displayed name are saved under separate keys.
            assertEquals("fr", prefs.getString("pref_current_language", null))
            assertEquals("Français", prefs.getString("pref_current_language_name", null))
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(IntroActivity::class.java.name, next.component!!.className)
            // Building the intro from the very intent the picker started shows that the next
            // screen picks up the language: R.string.next resolves to French.
            val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
            assertEquals("Suivant", intro.getString(R.string.next))
        }
    }

    // From the settings, the saved language is the marked row; picking another saves it and
    // opens the main screen anew.
    @Test
    fun fromSettingsAnotherLanguageIsSaved() {
        LocaleHelper.saveLanguageCode(app, "de")
        open(fromSplash = false).use { controller ->
            val activity = controller.get()
            // single throws unless exactly one row is active, and that row must be the saved de.
            assertTrue(activity.languageAdapter!!.languages.single { it.active }.code == "de")
            tapRow(activity, "English")
            activity.findViewById<View>(R.id.btn_done).performClick()
            // getSavedLanguage reads back the newly chosen code.
            assertEquals("en", LocaleHelper.getSavedLanguage(app))
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun doneWithoutASelectionAsksForOne() {
        open(fromSplash = false).use { controller ->
            val activity = controller.get()
            activity.findViewById<View>(R.id.btn_done).performClick()
            // Without a row, Done shows a toast asking for a choice, starts nothing and saves no
            // language.
            assertEquals(activity.getString(R.string.text_please_select_language), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals("", LocaleHelper.getSavedLanguage(app))
        }
    }

    // The language-select ad loaded at the splash is announced once: shown at the top (here the
    // screen's own ad is switched off), and the event is not delivered again.
    @Test
    fun adLoadedAheadIsShownOnce() {
        // Consent is granted and the screen's own native ad is switched off, so anything in fr_ads
        // comes from the ad loaded ahead.
        ConsentHelper.getInstance(app).setUserConsent(true)
        AdsConfig.nativeLanguage = false
        AdsConfig.nativeLanguageAd = NativeAd()
        // postSticky keeps the event, so the activity receives it when it registers even though it
        // was posted before the activity existed.
        EventBus.getDefault().postSticky(NativeAdEvent())
        try {
            open(fromSplash = true).use { controller ->
                val frame = controller.get().findViewById<android.view.ViewGroup>(R.id.fr_ads)
                assertTrue(frame.getChildAt(0) is NativeAdView)
                // A null sticky event means the activity removed it after using it.
                assertNull(EventBus.getDefault().getStickyEvent(NativeAdEvent::class.java))
            }
        } finally {
            // Resetting the global ad settings keeps the fake ad away from later tests.
            AdsConfig.nativeLanguageAd = null
            AdsConfig.nativeLanguage = true
        }
    }
}
