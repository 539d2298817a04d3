/*
 * Supplies the app-specific settings that the Hilt-generated base application reads for ads,
 * Adjust tracking, notifications and versioning. Most overrides return fixed values, and the
 * resume-ad id comes from a string resource. onCreate runs the app initializer first and then
 * turns off app-open resume ads while SplashActivity is showing.
 */
package com.zentetec.currency.converter

import android.content.Intent
import com.zentetec.currency.converter.ui.splash.SplashActivity
import com.nlbn.ads.util.Adjust
import com.nlbn.ads.util.AppOpenManager
import startup.AppInitializer

class Application : Hilt_Application() {
    /**
     * Sends every revenue value to Adjust under one fixed event token, passing the currency along
     * even when it is null.
     */
    override fun logRevenueAdjustWithCustomEvent(revenue: Double, currency: String?) {
        Adjust.getInstance().logRevenueWithCustomEvent(
            "YOUR_ADJUST_EVENT_TOKEN",
            revenue,
            currency
        )
    }

    override fun buildDebug(): Boolean {
        return false
    }


    /**
     * Tapping a notification opens the app at SplashActivity, not at the main screen.
     */
    override fun getIntentOpenNotification(): Intent {
        return Intent(applicationContext, SplashActivity::class.java)
    }

    override fun getKeyRemoteIntervalShowInterstitial(): String {
        return "interval_show_interstitial"
    }

    override fun getAdjustToken(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    /**
     * Returning null means no test device ids are registered.
     */
    override fun getListTestDeviceId(): MutableList<*>? {
        return null
    }

    override fun enableAdsResume(): Boolean {
        return true
    }

    override fun getResumeAdId(): String {
        return getString(R.string.appopen_resume)
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.init(this)
        // Runs after the initializer so that the resume-ad manager is set up before SplashActivity
        // is excluded from it.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
    }

    override fun getVersionCode(): Int {
        return 119
    }

    override fun enableAdjustTracking(): Boolean {
        return true
    }


}
