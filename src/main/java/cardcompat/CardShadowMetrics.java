package cardcompat;

public final class CardShadowMetrics {
    /** How much of a corner's radius the shadow keeps clear: 1 - CORNER_FACTOR of it. */
    public static final double CORNER_FACTOR = Math.cos(Math.toRadians(45));
    /** The inset, in pixels, kept around the corners of a compat shadow. */
    public static final int CORNER_PADDING = 1;
}
