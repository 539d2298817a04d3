package com.nlbn.ads.util;

/**
 * Stand-in for the ad library's AdResult: the outcome of one ad load.
 */
public class AdResult {
    public final boolean isSuccess;

    public AdResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
