/*
 * Holds either motion values read from a view's theme or, after setBuffer, a position into a
 * ByteBuffer table, using the same fields for both. The View constructor resolves the decelerate
 * interpolator and three durations, each falling back to a fixed default when the theme lacks it.
 * The no-argument constructor only makes sure MotionDefaults has an instance.
 */
package app.motion;

import android.content.Context;
import android.view.View;

import animation.InterpolatorCompat;

import com.zentetec.currency.converter.R;

import defaults.MotionDefaults;

import java.nio.ByteBuffer;

import com.google.android.material.motion.MotionUtils;

public abstract class MotionTimings {
	public View view;
	public Object interpolator;
	public int durationMedium;
	public int durationShort;
	public int durationQuick;
	public MotionTimings() {
		if (MotionDefaults.instance == null) {
			MotionDefaults.instance = new MotionDefaults(null);
		}
	}
	public MotionTimings(View paramView) {
		view = paramView;
		Context context = paramView.getContext();
		interpolator = MotionUtils.resolveThemeInterpolator(context, R.attr.motionEasingStandardDecelerateInterpolator, InterpolatorCompat.create(0F, 0F, 0F, 1.0F));
		durationMedium = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
		durationShort = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
		durationQuick = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }
	public final int readShort(int paramInt) {
		// Reads the short at durationShort plus paramInt when paramInt is below the count held in
		// durationQuick, and otherwise returns 0. interpolator holds a ByteBuffer only after
		// setBuffer was given a non-null buffer.
		if (paramInt < durationQuick) return (int) (((ByteBuffer) interpolator).getShort(durationShort + paramInt)); else return 0;
    }
	public final void setBuffer(int paramInt, ByteBuffer paramByteBuffer) {
		short i = 0;
		interpolator = paramByteBuffer;
		if (paramByteBuffer == null) {
			durationMedium = 0;
			durationShort = 0;
		} else {
			durationMedium = paramInt;
			// The int at paramInt is a backward offset: with paramInt 100 and a stored int of 20,
			// durationShort becomes 80 and durationQuick becomes the short at 80.
			paramInt -= paramByteBuffer.getInt(paramInt);
			durationShort = paramInt;
			i = ((ByteBuffer) interpolator).getShort(paramInt);
		}
		durationQuick = i;
    }
}
