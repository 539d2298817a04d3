package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.EaseInInterpolator;
import interpolator.EaseInOutInterpolator;
import interpolator.EaseOutInterpolator;
import math.MathHelper;

/**
 * Holds shared interpolator instances, which MotionSpec uses in place of platform ones, and a
 * threshold interpolation helper.
 */
public abstract class MotionUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EaseInOutInterpolator accelerateDecelerateInterpolator =
            new EaseInOutInterpolator();
    public static final EaseInInterpolator accelerateInterpolator = new EaseInInterpolator();
    public static final EaseOutInterpolator decelerateInterpolator = new EaseOutInterpolator();

    static {
        // The instance is created and discarded.
        new DecelerateInterpolator();
    }

    // Clamps to a or b when magnitude lies outside [tAbsolute, vAbsolute].
    public static float lerp(float a, float b, float tAbsolute, float vAbsolute, float magnitude) {
        if (magnitude <= tAbsolute) {
            return a;
        }
        // Between the bounds the fraction (magnitude - tAbsolute) / (vAbsolute - tAbsolute) goes
        // to MathHelper.lerp; with bounds 0 and 10 and magnitude 5 it is 0.5. The bounds checks
        // come first, so equal bounds never reach the division.
        return magnitude >= vAbsolute
                ? b
                : MathHelper.lerp(
                b, a, (magnitude - tAbsolute) / (vAbsolute - tAbsolute), a);
    }
}
