package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context helpers across Android versions.
 */
public final class ContextHelper {
    /** A context on device-protected storage where the platform has it (API 24+), else null. */
    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}
