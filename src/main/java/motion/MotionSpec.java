/*
 * Builds motion specs from animator resources or lists. Each ObjectAnimator's property name keys
 * two maps: its value holders, and a timing made of start delay, duration, interpolator and repeat
 * settings. createFromResource inflates a resource and passes its animators to
 * createFromAnimators, turning any failure into a null result. Platform interpolators are swapped
 * for the shared instances in MotionUtils.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collection.CompactMap;

public final class MotionSpec {
    public static MotionSpec createFromResource(Context context, int resId) {
        // Any exception, including the one from createFromAnimators for a non-ObjectAnimator
        // child, is caught, logged and turned into null.
        try {
            ArrayList animators;
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            if (animator instanceof AnimatorSet) {
                // For a set, only the list from getChildAnimations is used; the set's own timing
                // is not recorded.
                animators = ((AnimatorSet) animator).getChildAnimations();
            } else {
                if (animator == null) {
                    return null;
                }
                animators = new ArrayList();
                animators.add(animator);
            }
            return createFromAnimators(animators);
        } catch (Exception e) {
            // The id is logged in hex; resource id 255 prints as "#0xff".
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(resId), e);
            return null;
        }
}


    /**
     * Each animator must be an ObjectAnimator, and one bad entry throws before the spec is
     * returned. Entries are stored under their property names, so the result depends on unique
     * names across the list.
     */
    public static MotionSpec createFromAnimators(ArrayList<Animator> animators) {
        MotionSpec motionSpec = new MotionSpec();
        int animatorsSize = animators.size();
        for (int i = 0; i < animatorsSize; ++i) {
            Animator animator = animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnim = (ObjectAnimator) animator;
            String propertyName = objectAnim.getPropertyName();
            PropertyValuesHolder[] holders = objectAnim.getValues();
            motionSpec.propertyValues.put(propertyName, holders);
            String propertyName2 = objectAnim.getPropertyName();
            long startDelay = objectAnim.getStartDelay();
            long duration = objectAnim.getDuration();
            TimeInterpolator interpolator = objectAnim.getInterpolator();
            // A null or accelerate-decelerate interpolator becomes the shared ease-in-out one;
            // accelerate and decelerate map to the ease-in and ease-out ones; any other kind is
            // kept as it is.
            interpolator = interpolator instanceof AccelerateDecelerateInterpolator || interpolator == null
                    ? MotionUtils.accelerateDecelerateInterpolator
                    : (interpolator instanceof AccelerateInterpolator
                    ? MotionUtils.accelerateInterpolator
                    : (!(interpolator instanceof DecelerateInterpolator)
                    ? interpolator
                    : MotionUtils.decelerateInterpolator));
            MotionTiming timing = new MotionTiming(startDelay, duration, interpolator);
            // Repeat settings are copied separately because the MotionTiming constructor takes
            // only delay, duration and interpolator.
            timing.repeatCount = objectAnim.getRepeatCount();
            timing.repeatMode = objectAnim.getRepeatMode();
            motionSpec.timings.put(propertyName2, timing);
        }
        return motionSpec;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        MotionSpec other = (MotionSpec) obj;
        return this.timings.equals(other.timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        String classname = MotionSpec.class.getName();
        int id = System.identityHashCode(this);
        // Uses the identity hash, so two equal specs still print different ids.
        return "\n" + classname + "{" + Integer.toHexString(id) +
                " timings: " + this.timings +
                "}\n";
    }

    public final CompactMap timings = new CompactMap();
    public final CompactMap propertyValues = new CompactMap();
}
