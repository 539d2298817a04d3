package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdValue: the revenue an ad reports. No ad pays here.
 */
public final class AdValue {
}
