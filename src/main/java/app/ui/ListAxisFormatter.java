package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ListAxisFormatter extends ValueFormatter {

    public final ChartFragment owner;

    public ListAxisFormatter(ChartFragment chartFragment) {
        this.owner = chartFragment;
    }

    // Maps an axis position to the entry label at that index, or "" when out of range.
    @Override
    public final String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.9 reads entry 2 and -0.5 becomes index 0, not
        // negative.
        int index = (int) value;
        if (index < 0) {
            return "";
        }
        return index >= owner.getEntries().size() ? "" : owner.getEntries().get(index);
    }
}
