/*
 * Decides once, at construction, whether data collection defaults to on. A value stored in
 * device-protected preferences comes first, then the manifest meta-data key, then true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.compat.ContextHelper;

public final class DataCollectionConfig {
    public final boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String str) {
        boolean zBooleanValue = true;
        Context contextCreateDeviceProtectedStorageContext = ContextHelper.createDeviceProtectedStorageContext(context);
        // Each name given in str gets its own preferences file; mode 0 is private to the app.
        SharedPreferences sharedPreferences = contextCreateDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        // The contains check separates a stored false from an absent key, which falls through to
        // the manifest.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            zBooleanValue = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = contextCreateDeviceProtectedStorageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, without which applicationInfo.metaData
                    // would be null.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(contextCreateDeviceProtectedStorageContext.getPackageName(), 128);
                    BaseBundle bundle;
                    // A missing ApplicationInfo, a missing metaData bundle or a missing key all
                    // give true. For example, with no preference set and meta-data false, the
                    // result is false.
                    zBooleanValue = (applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled")) ? true : applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                } else {
                    zBooleanValue = true;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = zBooleanValue;
    }
}
