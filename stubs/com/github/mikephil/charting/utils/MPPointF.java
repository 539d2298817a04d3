package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's MPPointF: a point (an offset) in pixels. */
public class MPPointF {
    public MPPointF(float x, float y) {
    }
}
