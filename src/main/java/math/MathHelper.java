package math;

public final class MathHelper {
    /**
     * Moves from base by fraction of the distance from start to end; MotionUtils passes start as
     * the base, which gives start + fraction * (end - start).
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
