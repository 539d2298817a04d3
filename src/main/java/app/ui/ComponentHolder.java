/*
 * Keeps the ChartFragment it is built with as owner and adds no methods of its own.
 */
package app.ui;

public final class ComponentHolder implements f5.d_2 {
    public final ChartFragment owner;

    public ComponentHolder(ChartFragment chartFragment) {
        this.owner = chartFragment;
    }
}
