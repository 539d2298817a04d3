package com.google.android.play.core.install;

/**
 * Stand-in for Play In-App Updates' InstallState: the stage of an update install.
 */
public final class InstallState {
}
