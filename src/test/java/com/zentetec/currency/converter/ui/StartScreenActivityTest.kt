/*
 * Checks which base currency the start screen preselects for a device's region, and what its Next
 * button does, under Robolectric. open() gives the device a Japanese configuration in the given
 * region, applies French through LocaleHelper and seeds BDT, USD and JPY, all unchecked. It then
 * builds the activity and pumps the main looper until pref_last_base has been written, which the
 * tests take as the sign that the preselection is done. checked() returns the labels of whichever
 * of the first fragment's eight radio buttons are on. The @After puts back the default Locale
 * captured when the test object was made.
 */
package com.zentetec.currency.converter.ui

import android.os.Looper
import android.widget.RadioButton
import app.currency.data.CurrencyEntity
import app.language.LocaleHelper
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.database.CurrenciesDatabase
import com.zentetec.currency.converter.ui.startScreen.StartScreenActivity
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default shared-preferences file, named after the package plus _preferences, opened in
     * private mode (0).
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
    private val deviceLocale = Locale.getDefault()

    @After fun restoreLocale() = Locale.setDefault(deviceLocale)

    // The start screen of a device in that region, after the language screen applied French, once its choice is preselected
    private fun open(region: String): StartScreenActivity {
        // Qualifiers such as ja-rJP or ja-rCA fix language ja and the region whose currency should
        // be chosen.
        RuntimeEnvironment.setQualifiers("ja-r$region")
        LocaleHelper.setLocale(app, "fr")
        val db = CurrenciesDatabase.create(app)
        runBlocking {
            // The loop variable region shadows the function parameter; each currency gets its code
            // as its name and flag_<region> as its flag.
            for ((code, region) in listOf("BDT" to "bd", "USD" to "us", "JPY" to "jp"))
                db.currencyDao().cacheCurrency(CurrencyEntity(code, code, region, "flag_$region", false, null))
        }
        db.close()
        val activity = Robolectric.buildActivity(StartScreenActivity::class.java).setup().get()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null pref_last_base ends the wait; after 100 rounds of 20 ms the activity is
            // returned as it is.
            if (prefs.getString("pref_last_base", null) != null) return activity
            Thread.sleep(20)
        }
        return activity
    }

    private fun checked(activity: StartScreenActivity) = with(activity.startScreen1Fragment) {
        listOf(rbChoice1, rbChoice2, rbChoice3, rbChoice4, rbChoice5, rbChoice6, rbChoice7, rbChoice8)
            .filter(RadioButton::isChecked).map { it.text.toString() }
    }

    @Test fun theRegionsCurrencyIsPreselectedElseUsd() {
        assertEquals(listOf("JPY"), checked(open("JP")))
        assertEquals("JPY", prefs.getString("pref_last_base", null))

        // Clearing the preferences matters: otherwise the JPY stored by the first open would
        // satisfy the wait loop of the second one at once.
        prefs.edit().clear().commit()
        // No Canadian currency is seeded, so the screen falls back to USD.
        assertEquals(listOf("USD"), checked(open("CA")))
        assertEquals("USD", prefs.getString("pref_last_base", null))
    }

    @Test fun nextStoresTheChoiceAsHomesBaseAndOpensHome() {
        val activity = open("JP")
        // The first choice is expected to carry BDT, which becomes the stored base after Next.
        activity.startScreen1Fragment.rbChoice1.performClick()
        activity.binding.btnNext.performClick()
        assertEquals("BDT", prefs.getString("pref_last_base", null))
        // Next opens MainActivity and closes the start screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
