package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load.
 */
public class LoadAdError {
}
