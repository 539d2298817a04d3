package com.google.android.play.core.install;

/**
 * Stand-in for Play In-App Updates' InstallStateUpdatedListener: told how an update install goes.
 */
public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
