package app.ui

/** The timeline as ChartFragment's inline twin reads it: each day's rates by currency code. */
class TimelineMap(val success: Boolean, val rates: Map<String, Map<String, Double>>?)
