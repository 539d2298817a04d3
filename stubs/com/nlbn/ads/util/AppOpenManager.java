package com.nlbn.ads.util;

/**
 * Stand-in for the ad library's AppOpenManager (an app-open ad shown when the app comes back to
 * the front). No ad is shown here, so turning resume ads off or on for an activity changes nothing.
 */
public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }
}
