/*
 * Plain holder for the fragment_settings root, five ConstraintLayout rows and four TextViews. It
 * has no inflate or bind, so whoever constructs it must find and pass every view.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_settings; SettingsFragment.createBinding finds its views. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout ctrDisplayNumber;
    public final ConstraintLayout ctrLanguage;
    public final ConstraintLayout ctrPolicy;
    public final ConstraintLayout ctrRate;
    public final ConstraintLayout ctrShare;
    public final TextView textView;
    public final TextView titleDisplayNumber;
    public final TextView tvItemFormat;
    public final TextView tvLanguage;

    /**
     * Six ConstraintLayout arguments come first and four TextViews follow. Same-typed arguments,
     * such as ctrPolicy and ctrRate, can be swapped without a compile error, which would bind the
     * wrong row.
     */
    public FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout ctrDisplayNumber,
            ConstraintLayout ctrLanguage, ConstraintLayout ctrPolicy, ConstraintLayout ctrRate,
            ConstraintLayout ctrShare, TextView textView, TextView titleDisplayNumber, TextView tvItemFormat,
            TextView tvLanguage) {
        this.rootView = rootView;
        this.ctrDisplayNumber = ctrDisplayNumber;
        this.ctrLanguage = ctrLanguage;
        this.ctrPolicy = ctrPolicy;
        this.ctrRate = ctrRate;
        this.ctrShare = ctrShare;
        this.textView = textView;
        this.titleDisplayNumber = titleDisplayNumber;
        this.tvItemFormat = tvItemFormat;
        this.tvLanguage = tvLanguage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
