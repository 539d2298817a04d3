package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for the ad library's NativeCallback (native ad results). The base does nothing.
 */
public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }
}
