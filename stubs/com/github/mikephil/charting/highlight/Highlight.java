package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight: the selected point of a data set. */
public class Highlight {
}
