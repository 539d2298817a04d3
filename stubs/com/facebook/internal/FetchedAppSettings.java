package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's FetchedAppSettings. No settings are fetched here.
 */
public final class FetchedAppSettings {
}
