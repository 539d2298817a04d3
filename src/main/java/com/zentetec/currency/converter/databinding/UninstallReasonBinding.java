/*
 * Holds the uninstall survey's views as final fields set once by the constructor: a text field,
 * four numbered reason rows each with an image, a back image, and the cancel and uninstall-now
 * texts.
 */
package com.zentetec.currency.converter.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.LayoutBinding;

/** View binding of activity_uninstall_reason; UninstallReasonActivity.createBinding finds its views. */
public final class UninstallReasonBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    /**
     * The only editable view in this layout; it takes typed text rather than a tap.
     */
    public final EditText edtReasonUninstallOther;
    /**
     * These are numbered like the rows below and like the indices 1 to 4 that
     * UninstallReasonClickListener passes to selectReason.
     */
    public final ImageView ivReasonUninstall1;
    public final ImageView ivReasonUninstall2;
    public final ImageView ivReasonUninstall3;
    public final ImageView ivReasonUninstall4;
    public final ImageView ivReasonUninstallBack;
    public final LinearLayout llReasonUninstall1;
    public final LinearLayout llReasonUninstall2;
    public final LinearLayout llReasonUninstall3;
    public final LinearLayout llReasonUninstall4;
    public final TextView tvReasonUninstallCancel;
    public final TextView tvUnInstallNow;

    /**
     * Takes thirteen views in a fixed order. Neighbouring parameters share a type, so swapping two
     * ImageViews or two LinearLayouts still compiles but wires the wrong view.
     */
    public UninstallReasonBinding(ConstraintLayout rootView, EditText edtReasonUninstallOther,
            ImageView ivReasonUninstall1, ImageView ivReasonUninstall2, ImageView ivReasonUninstall3,
            ImageView ivReasonUninstall4, ImageView ivReasonUninstallBack, LinearLayout llReasonUninstall1,
            LinearLayout llReasonUninstall2, LinearLayout llReasonUninstall3, LinearLayout llReasonUninstall4,
            TextView tvReasonUninstallCancel, TextView tvUnInstallNow) {
        this.rootView = rootView;
        this.edtReasonUninstallOther = edtReasonUninstallOther;
        this.ivReasonUninstall1 = ivReasonUninstall1;
        this.ivReasonUninstall2 = ivReasonUninstall2;
        this.ivReasonUninstall3 = ivReasonUninstall3;
        this.ivReasonUninstall4 = ivReasonUninstall4;
        this.ivReasonUninstallBack = ivReasonUninstallBack;
        this.llReasonUninstall1 = llReasonUninstall1;
        this.llReasonUninstall2 = llReasonUninstall2;
        this.llReasonUninstall3 = llReasonUninstall3;
        this.llReasonUninstall4 = llReasonUninstall4;
        this.tvReasonUninstallCancel = tvReasonUninstallCancel;
        this.tvUnInstallNow = tvUnInstallNow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the constructor's root unchanged, so the @NonNull promise holds only if a
        // non-null root was passed in.
        return rootView;
    }
}
