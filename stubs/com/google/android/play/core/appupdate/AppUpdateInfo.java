package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play In-App Updates' AppUpdateInfo: whether the store has a newer version.
 */
public final class AppUpdateInfo {
    AppUpdateInfo() {
    }
}
