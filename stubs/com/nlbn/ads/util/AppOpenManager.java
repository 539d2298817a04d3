package com.nlbn.ads.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad library's AppOpenManager (an app-open ad shown when the app comes back to
 * the front). No ad is shown here; it keeps the activities on which resume ads are off.
 */
public class AppOpenManager {
    private static AppOpenManager instance;
    private final Set<Class<?>> disabledActivities = new HashSet<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }
}
