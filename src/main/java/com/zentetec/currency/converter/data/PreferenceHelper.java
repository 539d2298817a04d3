package com.zentetec.currency.converter.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's settings, one SharedPreferences file (the default one of the package). The singleton
 * component gives the same instance to every screen (provider id 0).
 */
public final class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences preferences() {
        return preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setPreference(String key, String value) {
        putString(key, value);
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public Boolean getPreference(String key) {
        return getBoolean(key);
    }

    public void logEvent(String event) {
        Log.i("PreferenceHelper", event);
    }

    // The user rated the app: the rate dialogs are no longer offered.
    public void markRated() {
        preferences.edit().putBoolean("rate", true).apply();
    }

    // One more exit through the rate dialog ("count_exit" picks the exits that offer it).
    public void increaseExitCount() {
        preferences.edit().putInt("count_exit", preferences.getInt("count_exit", 1) + 1).apply();
    }

    // One more conversion ("count_click_ok" picks the conversions that offer the rate dialog).
    public void increaseClickCount() {
        preferences.edit().putInt("count_click_ok", preferences.getInt("count_click_ok", 1) + 1).apply();
    }
}
