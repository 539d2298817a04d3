/*
 * Keeps the uninstall screen's views in final fields set once by the constructor: three text-view
 * buttons, a frame for native ads, a back image and the reason texts. The screen can then reach
 * them without repeated lookups.
 */
package com.zentetec.currency.converter.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.LayoutBinding;

/** View binding of activity_uninstall; UninstallActivity.createBinding finds its views. */
public final class UninstallBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    /**
     * btnDontUninstall, btnStart and btnStart2 are TextViews, so click listeners are set on plain
     * text views.
     */
    public final TextView btnDontUninstall;
    public final TextView btnStart;
    public final TextView btnStart2;
    public final FrameLayout frNativeAds;
    public final ImageView imgBack;
    public final TextView tvReason;
    public final TextView tvReason2;
    public final TextView tvStillUninstall;

    /**
     * Assigns all nine views as passed, without checks; the caller finds them and must keep this
     * argument order.
     */
    public UninstallBinding(ConstraintLayout rootView, TextView btnDontUninstall, TextView btnStart,
            TextView btnStart2, FrameLayout frNativeAds, ImageView imgBack, TextView tvReason,
            TextView tvReason2, TextView tvStillUninstall) {
        this.rootView = rootView;
        this.btnDontUninstall = btnDontUninstall;
        this.btnStart = btnStart;
        this.btnStart2 = btnStart2;
        this.frNativeAds = frNativeAds;
        this.imgBack = imgBack;
        this.tvReason = tvReason;
        this.tvReason2 = tvReason2;
        this.tvStillUninstall = tvStillUninstall;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Always the root given to the constructor.
        return rootView;
    }
}
