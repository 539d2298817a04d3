package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad library's AdCallback (full-screen ad results). The app overrides what it
 * needs; the base does nothing.
 */
public class AdCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    // The ad was shown and closed (or a splash load gave up): the app goes on.
    public void onNextAction() {
    }
}
