package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend. */
public class Legend extends ComponentBase {
}
