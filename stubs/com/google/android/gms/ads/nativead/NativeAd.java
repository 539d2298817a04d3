package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' NativeAd: a loaded native ad, with no content of its own.
 */
public class NativeAd {
}
