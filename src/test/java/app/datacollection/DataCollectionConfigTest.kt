/*
 * Checks how DataCollectionConfig decides whether data collection is on. A boolean stored under
 * the key in device-protected preferences named for the app name passes; without it the manifest
 * meta-data flag decides, and with neither the result is enabled. setManifestFlag edits the
 * package info that Robolectric's package manager returns, so the constructor sees it as manifest
 * meta-data.
 */
package app.datacollection

import android.os.Bundle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataCollectionConfigTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val key = "firebase_data_collection_default_enabled"

    @Test fun enabledWhenNeitherPreferenceNorManifestSaysSo() {
        assertTrue(DataCollectionConfig(context, "app").dataCollectionEnabled)
    }

    @Test fun storedPreferenceWinsOverManifest() {
        setManifestFlag(true)
        context.createDeviceProtectedStorageContext()
            .getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(key, false).commit()
        // The preference file is per name: only "app" sees the stored false, while "other" finds
        // no preference and falls back to the manifest's true.
        assertFalse(DataCollectionConfig(context, "app").dataCollectionEnabled)
        assertTrue(DataCollectionConfig(context, "other").dataCollectionEnabled)
    }

    @Test fun manifestMetaDataIsReadWithoutPreference() {
        setManifestFlag(false)
        assertFalse(DataCollectionConfig(context, "app").dataCollectionEnabled)
    }

    private fun setManifestFlag(value: Boolean) {
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putBoolean(key, value) }
    }
}
