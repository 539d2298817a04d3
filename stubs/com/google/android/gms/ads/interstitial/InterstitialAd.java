package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: a loaded full-screen ad. None loads here.
 */
public class InterstitialAd {
}
