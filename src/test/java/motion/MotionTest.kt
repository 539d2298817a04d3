/*
 * Robolectric tests of motion specs built two ways: from a list of object animators, keyed by
 * property name with a timing and a values array per property, and from an animator resource with
 * one timing per child. A plain value animator is refused, and a resource that is not an animator
 * set, or resource id 0, yields null. The last test covers the clamped linear interpolation
 * helper.
 */
package motion

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import interpolator.EaseInInterpolator
import com.zentetec.currency.converter.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MotionTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test fun animatorsGiveTimingsAndValuesPerProperty() {
        val fade = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).apply {
            startDelay = 10; duration = 200; interpolator = AccelerateInterpolator(); repeatCount = 2
        }
        val spec = MotionSpec.createFromAnimators(arrayListOf(fade))
        // The animator's accelerate interpolator is expected back as an ease-in interpolator, and
        // repeat count 2 is carried along with repeat mode 1, which is ValueAnimator.RESTART.
        val expected = MotionTiming(10, 200, EaseInInterpolator()).apply { repeatCount = 2; repeatMode = 1 }
        assertEquals(expected, spec.timings.get("alpha"))
        // The one animated property's values come back as a one-element array.
        assertEquals(1, (spec.propertyValues.get("alpha") as Array<*>).size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun plainValueAnimatorIsRefused() {
        // Only object animators are accepted; a bare ValueAnimator makes the factory throw.
        MotionSpec.createFromAnimators(arrayListOf(ValueAnimator.ofFloat(0f, 1f)))
    }

    @Test fun resourceSetGivesOneTimingPerChild() {
        val spec = MotionSpec.createFromResource(context, R.animator.mtrl_fab_show_motion_spec)!!
        assertEquals(3, spec.timings.size())
        val scale = spec.timings.get("scale") as MotionTiming
        assertEquals(330L, scale.duration)
        assertEquals(30L, (spec.timings.get("opacity") as MotionTiming).delay)
    }

    @Test fun resourceThatIsNoAnimatorSetGivesNull() {
        assertNull(MotionSpec.createFromResource(context, R.animator.mtrl_btn_state_list_anim))
        assertNull(MotionSpec.createFromResource(context, 0))
    }

    /**
     * Arguments read as output range 0 to 100, input range 10 to 30, then the input: 15 is a
     * quarter of the way from 10 to 30, giving 25, while 5 and 40 clamp to 0 and 100.
     */
    @Test fun lerpClampsOutsideTheRangeAndInterpolatesInside() {
        assertEquals(0f, MotionUtils.lerp(0f, 100f, 10f, 30f, 5f))
        assertEquals(100f, MotionUtils.lerp(0f, 100f, 10f, 30f, 40f))
        assertEquals(25f, MotionUtils.lerp(0f, 100f, 10f, 30f, 15f))
    }
}
