/*
 * Holds the activity_intro root ConstraintLayout and its ViewPager2, as the caller found them. It
 * has no inflate or bind of its own and checks neither view for null.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of activity_intro; IntroActivity.inflateBinding finds its views. */
public final class ActivityIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 viewPager;

    public ActivityIntroBinding(ConstraintLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
