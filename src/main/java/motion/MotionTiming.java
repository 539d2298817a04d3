/*
 * Holds one animated property's timing as a value object. Delay, duration and interpolator are
 * fixed at construction, while repeatCount and repeatMode stay settable. Equality, hashing and
 * toString use every field, but compare the interpolator by its class only.
 */
package motion;

import android.animation.TimeInterpolator;

/**
 * The start delay, duration, interpolator and repetition of one animated property.
 */
public final class MotionTiming {
    public final long delay;
    public final long duration;
    public final TimeInterpolator interpolator;
    /**
     * Both repeat fields count in equals and hashCode, so changing them on an instance held in a
     * hash set or map makes it unfindable there.
     */
    public int repeatCount;
    public int repeatMode;

    /**
     * The interpolator must not be null, because equals, hashCode and toString all call getClass
     * on it.
     */
    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) o;
        // Interpolators compare by class, as MotionSpec hands out shared instances.
        return delay == other.delay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolator.getClass().equals(other.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit delay into 32 bits by XORing its high half into its low half, as
        // Long.hashCode does.
        int result = (int) (delay ^ (delay >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + interpolator.getClass().hashCode();
        result = 31 * result + repeatCount;
        return 31 * result + repeatMode;
    }

    @Override
    public String toString() {
        return "MotionTiming{delay=" + delay + ", duration=" + duration + ", interpolator="
                + interpolator.getClass() + ", repeatCount=" + repeatCount + ", repeatMode=" + repeatMode + "}";
    }
}
