/*
 * Unlike the library's chart, which is a ViewGroup, this stub is a plain View. It also uses a tap
 * handler of its own in place of the library's touch listener, which drags and zooms.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's CombinedChart: keeps its data, axes and marker, and highlights the
 * point nearest a tap. No renderer: nothing is drawn.
 */
public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] offsets = new float[4];
    private boolean autoScaleMinMax = false;
    private CombinedData data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The library also applies these offsets to its view port and stops computing offsets itself;
     * here they are only stored and used by the tap mapping below.
     */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMax;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public CombinedData getData() {
        return data;
    }

    public void setData(CombinedData data) {
        this.data = data;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Highlights the entry at x of the given data set (none if there is no such entry) and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry entry = null;
        if (data != null && data.getLineData() != null && dataSetIndex >= 0
                && dataSetIndex < data.getLineData().getDataSets().size()) {
            for (Entry e : data.getLineData().getDataSetByIndex(dataSetIndex).getValues()) {
                if (e.getX() == x) {
                    entry = e;
                }
            }
        }
        if (entry == null) {
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        Highlight highlight = new Highlight();
        // The library refreshes the marker when it draws markers; this stub refreshes it
        // immediately on each highlight.
        if (marker != null) {
            marker.refreshContent(entry, highlight);
        }
        if (listener != null) {
            listener.onValueSelected(entry, highlight);
        }
    }

    /** A tap highlights the nearest point of the first highlight-enabled data set, by x across the view port. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || data == null || data.getLineData() == null) {
            return true;
        }
        float width = getWidth() - offsets[0] - offsets[2];
        for (int i = 0; i < data.getLineData().getDataSets().size(); i++) {
            LineDataSet set = data.getLineData().getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0 || width <= 0) {
                continue;
            }
            float min = set.getEntryForIndex(0).getX();
            float max = set.getEntryForIndex(set.getEntryCount() - 1).getX();
            float x = min + (event.getX() - offsets[0]) / width * (max - min);
            Entry nearest = set.getEntryForIndex(0);
            for (Entry e : set.getValues()) {
                if (Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                }
            }
            highlightValue(nearest.getX(), i);
            return performClick();
        }
        return true;
    }
}
