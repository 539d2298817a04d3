package com.nlbn.ads.util;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

/**
 * Stand-in for the ad library's AdsApplication: the application base class whose hooks the app
 * fills in. Its start sets up Firebase for the remote config.
 */
public abstract class AdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }

    public abstract void logRevenueAdjustWithCustomEvent(double revenue, String currency);

    public abstract boolean buildDebug();

    // The screen that a tapped notification opens.
    public abstract Intent getIntentOpenNotification();

    public abstract String getKeyRemoteIntervalShowInterstitial();

    public abstract String getAdjustToken();

    public abstract List<?> getListTestDeviceId();

    public abstract boolean enableAdsResume();

    public abstract String getResumeAdId();

    public abstract int getVersionCode();

    public abstract boolean enableAdjustTracking();
}
