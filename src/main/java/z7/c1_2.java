package z7;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

/**
 * The theme's motion values as MotionTimings reads them, through Material's MotionUtils.
 */
public final class c1_2 {
    /** The theme's duration under attr, or defaultDuration when the theme sets none. */
    public static int N(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    /** The theme's easing under attr, or defaultInterpolator when the theme sets none. */
    public static TimeInterpolator O(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }
}
