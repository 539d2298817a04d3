package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

/**
 * Stand-in for the ad library's Admob (loading and showing AdMob ads). No ad server can be
 * reached here, so every load fails and says so to the app's callback, which lets the app go on.
 * Full-ads mode is off until a test switches it on.
 */
public class Admob {
    private static Admob instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loadFullAds;
    // A splash callback whose load failed while its screen was not in front.
    private AdCallback pendingSplash;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public boolean isLoadFullAds() {
        return loadFullAds;
    }

    // For tests.
    public void setLoadFullAds(boolean loadFullAds) {
        this.loadFullAds = loadFullAds;
    }

    public void loadInterSplash(Activity activity, List<String> adIds, AdCallback callback) {
        loadSplash(activity, callback);
    }

    public void loadInterSplashWithNativeFullScreen(Activity activity, String interId, String nativeId, AdCallback callback) {
        loadSplash(activity, callback);
    }

    public void loadSplashInterAds2(Context context, String adId, long timeout, AdCallback callback) {
        loadSplash(context, callback);
    }

    // A splash callback only moves on in onNextAction, so a failure is followed by it; while the
    // screen is not in front, it waits for onCheckShowSplashWhenFail.
    private void loadSplash(Context context, AdCallback callback) {
        handler.post(() -> {
            callback.onAdFailedToLoad(new LoadAdError());
            if (context instanceof LifecycleOwner && !((LifecycleOwner) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                pendingSplash = callback;
                return;
            }
            callback.onNextAction();
        });
    }

    public void onCheckShowSplashWhenFail(AppCompatActivity activity, AdCallback callback, int delay) {
        if (pendingSplash != null) {
            AdCallback next = callback != null ? callback : pendingSplash;
            pendingSplash = null;
            handler.postDelayed(next::onNextAction, delay);
        }
    }

    // The stand-in shows no loading dialog.
    public void dismissLoadingDialog() {
    }

    public void loadAndShowInter(Activity activity, String adId, boolean showLoading, AdCallback callback) {
        handler.post(() -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void loadNativeAd(Context context, List<String> adIds, NativeCallback callback) {
        loadNative(callback);
    }

    public void loadNativeAdWithAutoReloadWhenClick(Context context, String adId, NativeCallback callback) {
        loadNative(callback);
    }

    private void loadNative(NativeCallback callback) {
        handler.post(callback::onAdFailedToLoad);
    }

    // The stand-in draws no ad.
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }
}
