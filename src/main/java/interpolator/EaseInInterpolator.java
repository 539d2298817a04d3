package interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

/**
 * Accelerating ease-in curve (fast out, linear in).
 */
public class EaseInInterpolator extends FastOutLinearInInterpolator {
}
