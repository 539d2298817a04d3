/*
 * Holds the start screen's views as final fields that the constructor sets once, and returns the
 * constraint layout as the binding's root.
 */
package com.zentetec.currency.converter.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.LayoutBinding;

/** View binding of activity_start_screen; StartScreenActivity.createBinding finds its views. */
public final class StartScreenBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout btnNext;
    public final FrameLayout frAds;
    public final FrameLayout frameLayout;
    public final TextView tvNext;
    public final TextView tvSubTitle;

    /**
     * Stores the views as given, with no lookup or null check; finding them is the caller's job.
     */
    public StartScreenBinding(ConstraintLayout rootView, LinearLayout btnNext, FrameLayout frAds,
            FrameLayout frameLayout, TextView tvNext, TextView tvSubTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.frAds = frAds;
        this.frameLayout = frameLayout;
        this.tvNext = tvNext;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root on every call; the @NonNull contract holds only if the constructor
        // received a non-null root.
        return rootView;
    }
}
