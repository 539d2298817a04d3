package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play In-App Updates' AppUpdateInfo: whether the store has a newer version.
 */
public final class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    // One of the UpdateAvailability values.
    public int updateAvailability() {
        return updateAvailability;
    }
}
