package com.nlbn.ads.util;

/**
 * Stand-in for the ad library's Adjust wrapper (attribution and revenue tracking). There is no
 * tracking server here: events are accepted and dropped.
 */
public class Adjust {
    private static Adjust instance;

    public static synchronized Adjust getInstance() {
        if (instance == null) {
            instance = new Adjust();
        }
        return instance;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currency) {
    }
}
