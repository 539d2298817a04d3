package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description: the chart's caption. */
public class Description extends ComponentBase {
}
