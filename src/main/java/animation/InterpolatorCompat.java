/*
 * Builds a cubic Bezier easing through PathInterpolatorCompat; the two control points shape the
 * curve between its fixed ends.
 */
package animation;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * A cubic Bezier easing curve from (0, 0) to (1, 1).
 */
public final class InterpolatorCompat {
    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }
}
