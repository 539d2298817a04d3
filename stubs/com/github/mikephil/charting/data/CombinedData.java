package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's CombinedData; here it holds only line data. */
public class CombinedData {
    private LineData lineData;

    public void setData(LineData data) {
        lineData = data;
    }

    public LineData getLineData() {
        return lineData;
    }
}
