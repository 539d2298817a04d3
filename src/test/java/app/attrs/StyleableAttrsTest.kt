/*
 * Checks under Robolectric, with a plain Application, that the attribute id arrays in
 * StyleableAttrs resolve, in order, to the expected resource entry names.
 */
package app.attrs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StyleableAttrsTest {
    private fun names(ids: IntArray) = ids.map { RuntimeEnvironment.getApplication().resources.getResourceEntryName(it) }

    @Test fun appIdsNameTheAttributesOfEachArray() {
        // alpha and lStar each appear twice, so the array holds five entries whose names repeat.
        assertEquals(listOf("color", "alpha", "lStar", "alpha", "lStar"), names(StyleableAttrs.frameAttrs))
        assertEquals(listOf("fontProviderAuthority", "fontProviderCerts", "fontProviderFetchStrategy",
            "fontProviderFetchTimeout", "fontProviderPackage", "fontProviderQuery", "fontProviderSystemFontFamily"),
            names(StyleableAttrs.buttonAttrs))
        // The first five entries of textAttrs are dropped, so only the font attributes after them
        // are pinned down.
        assertEquals(listOf("font", "fontStyle", "fontVariationSettings", "fontWeight", "ttcIndex"),
            names(StyleableAttrs.textAttrs).drop(5))
    }
}
