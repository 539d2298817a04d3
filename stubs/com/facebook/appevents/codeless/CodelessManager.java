package com.facebook.appevents.codeless;

import com.facebook.internal.FetchedAppSettings;

/**
 * Stand-in for the Facebook SDK's CodelessManager. Events go nowhere here: a shake is accepted and
 * dropped.
 */
public final class CodelessManager {
    private CodelessManager() {
    }

    public static void a(FetchedAppSettings settings, String applicationId) {
    }
}
