package interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Accelerating then decelerating curve (fast out, slow in).
 */
public class EaseInOutInterpolator extends FastOutSlowInInterpolator {
}
