package interpolator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Decelerating ease-out curve (linear out, slow in).
 */
public class EaseOutInterpolator extends LinearOutSlowInInterpolator {
}
